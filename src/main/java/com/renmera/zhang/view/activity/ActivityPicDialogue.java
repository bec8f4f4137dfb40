/*
 * A separate screen class that reuses ActivityPicJoint's layout and stacked display unchanged.
 */
package com.renmera.zhang.view.activity;

public class ActivityPicDialogue extends ActivityPicJoint {
}
