/*
 * Marker type: anything posted on the bus must implement it.
 */
package com.landetor.lt.common.eventbus;

public interface IEvent {

}
