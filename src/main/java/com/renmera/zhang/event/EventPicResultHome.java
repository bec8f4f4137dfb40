/*
 * Empty event type; subscribers react to its type alone, since it carries no data.
 */
package com.renmera.zhang.event;

public class EventPicResultHome {
}
