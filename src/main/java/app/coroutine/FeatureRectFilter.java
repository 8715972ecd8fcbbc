package app.coroutine;

import android.graphics.Rect;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FeatureRectFilter extends IndexedBase implements Mapper {
    public static final FeatureRectFilter instance = new FeatureRectFilter(1);

    public FeatureRectFilter(int i) {
        super(i);
    }

    @Override
    public final Object apply(Object obj) {
        return hasNonZeroSize((SidecarDisplayFeature) obj);
    }

    /**
     * A feature with zero width and zero height maps to false; any nonzero side keeps it.
     */
    public final Boolean hasNonZeroSize(SidecarDisplayFeature sidecarDisplayFeature) {
        Rect rect = sidecarDisplayFeature.getRect();
        return rect.width() != 0 || sidecarDisplayFeature.getRect().height() != 0;
    }
}
