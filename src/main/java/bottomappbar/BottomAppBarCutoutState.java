package bottomappbar;

/**
 * Holds four cutout bounds on top of shape.EdgeShape and has no methods of its own.
 */
public final class BottomAppBarCutoutState
        extends shape.EdgeShape
        implements Cloneable {
    public float cutoutLeft;
    public float cutoutTop;
    public float cutoutRight;
    public float cutoutBottom;

}
