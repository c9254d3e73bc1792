// Stand-in for AndroidAutoSize (not served): the design size an activity asks for; nothing scales by it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    float getSizeInDp();

    boolean isBaseOnWidth();
}
