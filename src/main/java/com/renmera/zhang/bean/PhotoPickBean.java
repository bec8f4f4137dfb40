/*
 * Carries one image's file path; being Serializable, it can travel inside a Bundle.
 */
package com.renmera.zhang.bean;

import java.io.Serializable;

public class PhotoPickBean implements Serializable {

    private String path;

    public PhotoPickBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
