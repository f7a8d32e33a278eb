/*
 * Extends PostItems with five score counters, a finishing text and flags.
 */
package com.ixravo.ixravo.model;

public class PostDetails extends PostItems {


    public String OnFinishText;
    public int ScoreQ1;
    public int ScoreQ2;
    public int ScoreQ3;
    public int ScoreQ4;
    public int ScoreQ5;

    /**
     * Scales progress by 100 over the counters' sum: counts 2, 3, 5, 0, 0 sum to 10, so progress 3
     * gives 30. A zero sum makes the float divisor Infinity.
     */
    public int getProgress(int progress) {
        return  Math.round(progress * (100f/(ScoreQ1 + ScoreQ2 + ScoreQ3 + ScoreQ4 + ScoreQ5)));
    }

    public boolean isTimer;
    public boolean preLoad;
}
