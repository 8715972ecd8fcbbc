/*
 * Two HTTP versions as constants, declared in order: 1.1, then 2.
 */
package app.coroutine;

public enum Protocol {
    HTTP_1_1,
    HTTP_2
}
