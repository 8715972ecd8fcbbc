package app.coroutine;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A span of text that runs its block when it is clicked.
 */
public final class LinkSpan extends ClickableSpan {
    public final Runnable block;

    public LinkSpan(Runnable block) {
        this.block = block;
    }

    @Override
    public void onClick(View widget) {
        // Called on the main thread that delivers the click.
        this.block.run();
    }
}
