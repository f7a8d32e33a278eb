package bottomappbar;

/**
 * Holds four cutout bounds on top of Material's EdgeTreatment and has no methods of its own.
 */
public final class BottomAppBarCutoutState
        extends com.google.android.material.shape.EdgeTreatment
        implements Cloneable {
    public float cutoutLeft;
    public float cutoutTop;
    public float cutoutRight;
    public float cutoutBottom;

}
