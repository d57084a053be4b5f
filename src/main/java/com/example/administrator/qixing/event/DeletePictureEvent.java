/*
 * Carries two indices fixed at construction and read through getters.
 */
package com.example.administrator.qixing.event;

/**
 * A picture removed from a list: tupianxiabiao is the picture index, pingjialiebiaoxiabiao the
 * evaluation row it belongs to. Both are int so that List.remove(int) removes by index.
 */
public class DeletePictureEvent {
    private int pingjialiebiaoxiabiao;
    private int tupianxiabiao;

    /**
     * Picture-only form: pingjialiebiaoxiabiao stays at Java's default 0, which reads the same as
     * row 0.
     */
    public DeletePictureEvent(int tupianxiabiao) {
        this.tupianxiabiao = tupianxiabiao;
    }

    /**
     * Row first, then picture; both are plain ints with no range check.
     */
    public DeletePictureEvent(int pingjialiebiaoxiabiao, int tupianxiabiao) {
        this.pingjialiebiaoxiabiao = pingjialiebiaoxiabiao;
        this.tupianxiabiao = tupianxiabiao;
    }

    public int getPingjialiebiaoxiabiao() {
        return pingjialiebiaoxiabiao;
    }

    public int getTupianxiabiao() {
        return tupianxiabiao;
    }
}
