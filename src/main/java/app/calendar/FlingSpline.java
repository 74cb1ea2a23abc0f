package app.calendar;

/**
 * The Android fling spline: at a fraction of the fling's time, the fraction of its distance covered
 * and the slope there, read from a table of 100 samples.
 */
public final class FlingSpline {
    private static final int SAMPLES = 100;
    private static final float START_TENSION = 0.5f;
    private static final float P1 = START_TENSION * 0.35f;
    private static final float P2 = 1.0f - (1.0f - 0.35f);
    private static final float[] POSITIONS = new float[SAMPLES + 1];

    static {
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                if (Math.abs(tx - alpha) < 1e-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            POSITIONS[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x;
        }
        POSITIONS[SAMPLES] = 1.0f;
    }

    private FlingSpline() {
    }

    /** A point of the spline: distance covered and its rate of change. */
    public static final class Point {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        Point(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }
    }

    /** At or past the end the fling has covered its whole distance and stopped. */
    public static Point sample(float time) {
        int index = (int) (SAMPLES * time);
        if (index >= SAMPLES) {
            return new Point(1.0f, 0.0f);
        }
        float tInf = (float) index / SAMPLES;
        float tSup = (float) (index + 1) / SAMPLES;
        float velocity = (POSITIONS[index + 1] - POSITIONS[index]) / (tSup - tInf);
        return new Point(POSITIONS[index] + (time - tInf) * velocity, velocity);
    }
}
