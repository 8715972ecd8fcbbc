/*
 * Static pass-through helpers that each forward to a single Android framework call: type checks,
 * text-classification request building, accessibility headings, window-inset and typeface calls,
 * and the user-quiet-mode request. Each method holds no state and adds no logic beyond the call it
 * wraps, so callers can reach these framework members through this one class.
 */
package app.coroutine;

import android.graphics.Typeface;
import android.os.LocaleList;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.PrecomputedText;
import android.text.SpannedString;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Static wrappers around newer Android framework calls.
 */
public abstract class AndroidApiCompat
{
    /**
     * Does nothing and can be called with no effect.
     */
    public static void empty() { }

    /**
     * Returns false for null, since instanceof never matches null.
     */
    public static boolean isDisplayCutout(Object other)
    {
        return other instanceof DisplayCutout;
    }

    public static boolean isPrecomputedText(CharSequence text) {
        return text instanceof PrecomputedText;
    }

    public static TextLinks.Request buildLinksRequest(TextLinks.Request.Builder builder) {
        return builder.build();
    }

    /**
     * The builder is created around the given spanned text; finish it with buildLinksRequest after
     * any setDefaultLocales call.
     */
    public static TextLinks.Request.Builder createBuilder(SpannedString text) {
        return new TextLinks.Request.Builder(text);
    }

    /**
     * Returns the raw collection from the framework; callers turn each element into a link with
     * asTextLink.
     */
    public static Collection getLinks(TextLinks links) {
        return links.getLinks();
    }

    /**
     * Unchecked cast: any object that is not a TextLinks.TextLink throws ClassCastException here.
     */
    public static TextLinks.TextLink asTextLink(Object obj) {
        return (TextLinks.TextLink)obj;
    }

    public static TextClassifier.EntityConfig createEntityConfig(ArrayList entityTypes) {
        return TextClassifier.EntityConfig.createWithExplicitEntityList(entityTypes);
    }

    public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static TextClassification.Request buildClassificationRequest(TextClassification.Request.Builder builder) {
        return builder.build();
    }

    /**
     * Passes null to the builder, so the request carries no default locale list of its own.
     */
    public static TextClassification.Request.Builder clearDefaultLocales(TextClassification.Request.Builder builder) {
        return builder.setDefaultLocales(null);
    }

    public static TextLinks.Request.Builder setDefaultLocales(TextLinks.Request.Builder builder, LocaleList locales) {
        return builder.setDefaultLocales(locales);
    }

    public static WindowInsets consumeCutout(WindowInsets insets) {
        return insets.consumeDisplayCutout();
    }

    public static int getWeight(Typeface tf) {
        return tf.getWeight();
    }

    public static Typeface createTypeface(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }

    /**
     * Forwards both arguments unchanged; the boolean result of requestQuietModeEnabled is dropped.
     */
    public static void setQuietMode(UserManager manager, boolean enableQuietMode, UserHandle userHandle) {
        manager.requestQuietModeEnabled(enableQuietMode, userHandle);
    }
}
