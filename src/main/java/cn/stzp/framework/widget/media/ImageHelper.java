package cn.stzp.framework.widget.media;

import android.content.Context;

/** Display size of a picture shown as a thumbnail in a chat message. */
public class ImageHelper {

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The longest edge a thumbnail may have: half the screen's shorter side. */
    public static int getImageMaxEdge(Context context) {
        return (int) (shortSide(context) * 0.5f);
    }

    /** The shortest edge a thumbnail may have: a quarter of the screen's shorter side. */
    public static int getImageMinEdge(Context context) {
        return (int) (shortSide(context) * 0.25f);
    }

    /**
     * Scales width x height, keeping its proportions, so the longer edge is at most maxEdge and
     * the shorter edge at least minEdge; a very long picture that cannot keep both is cut to the
     * max edge. An unknown size (0) gives a square of minEdge.
     */
    public static ImageSize getThumbnailDisplaySize(float width, float height, float maxEdge, float minEdge) {
        if (width <= 0 || height <= 0) {
            return new ImageSize((int) minEdge, (int) minEdge);
        }
        float scale = 1f;
        float longer = Math.max(width, height);
        float shorter = Math.min(width, height);
        if (longer > maxEdge) scale = maxEdge / longer;
        if (shorter * scale < minEdge) scale = minEdge / shorter;
        int w = (int) Math.min(width * scale, maxEdge);
        int h = (int) Math.min(height * scale, maxEdge);
        return new ImageSize(w, h);
    }

    private static int shortSide(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
