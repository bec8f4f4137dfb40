/*
 * Wraps a position-keyed, insertion-ordered map of picked photos so the whole selection travels as
 * one Serializable Bundle extra.
 */
package com.renmera.zhang.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CheckBitmapMapBean implements Serializable {

    private LinkedHashMap<Integer, PhotoPickBean> pickBmp;

    public LinkedHashMap<Integer, PhotoPickBean> getPickBmp() {
        return pickBmp;
    }

    public void setPickBmp(LinkedHashMap<Integer, PhotoPickBean> pickBmp) {
        this.pickBmp = pickBmp;
    }
}
