/*
 * Groups the string keys used for Intent and Bundle extras between screens and the integer codes
 * that say which flow opened a picture screen.
 */
package com.renmera.zhang;

public class Constant {

    public interface IntentKeys {
        String BUNDLE = "BUNDLE";
        String PIC_FROM = "PIC_FROM";
        String PIC_MAP = "PIC_MAP";
        String PIC_URL_LOCAL = "PIC_URL_LOCAL";
    }

    public interface Defination {
        int PIC_FROM_JOINT = 1;
        int PIC_FROM_DIALOGUE = 2;
        int PIC_FROM_HISTORY = 3;
        int PIC_FROM_SCREEN_SHOT = 4;
    }
}
