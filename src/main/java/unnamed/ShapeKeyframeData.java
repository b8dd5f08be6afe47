package unnamed;

public final class ShapeKeyframeData {

    public final int pathIndex;
    /**
     * Equals {@code endShapes} if {@code sameStartAndEnd} is true.
     */
    public final ShapeArray startShapes;
    /**
     * Equals {@code startShapes} if {@code sameStartAndEnd} is true.
     */
    public final ShapeArray endShapes;
    /**
     * Whether the start and end shapes are the same instance.
     */
    public final boolean sameStartAndEnd;

    /**
     * Creates a new instance where the start and end shapes are the same.
     */
    public ShapeKeyframeData(ShapeArray shapes, int pathIndex) {
        // Start and end share one instance, so sameStartAndEnd is set to true directly.
        this.startShapes = shapes;
        this.endShapes = shapes;
        this.pathIndex = pathIndex;
        this.sameStartAndEnd = true;
    }

    public ShapeKeyframeData(ShapeArray startShapes, ShapeArray endShapes, int pathIndex) {
        this.startShapes = startShapes;
        this.endShapes = endShapes;
        this.pathIndex = pathIndex;
        // This compares identity, not contents. Two arrays holding equal segments still count as
        // different.
        this.sameStartAndEnd = startShapes == endShapes;
    }

    public static final class ShapeSegment {
        public final int pointIndex;
        public final float[] points;
        public final float[] controlPoints;
        public final int flags;

        public ShapeSegment(int pointIndex, float[] points, float[] controlPoints, int flags) {
            this.pointIndex = pointIndex;
            // Requires points.length * 2 == controlPoints.length * 3. For example, 4 point values
            // need 6 control values. The long casts keep the products from overflowing int.
            com.google.android.exoplayer2.util.a.a(((long) points.length) * 2 == ((long) controlPoints.length) * 3);
            this.points = points;
            this.controlPoints = controlPoints;
            this.flags = flags;
        }
    }

    /**
     * Holds a set of segments.
     */
    public static final class ShapeArray {
        public final ShapeSegment[] segments;

        public ShapeArray(ShapeSegment... segmentArr) {
            // The varargs array is stored as passed.
            this.segments = segmentArr;
        }
    }
}
