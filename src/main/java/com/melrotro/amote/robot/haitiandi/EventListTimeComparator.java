/*
 * Orders Eventdb items by their event time text only; the date is not compared.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;

import java.util.Comparator;

class EventListTimeComparator implements Comparator {
  final EventListActivity activity;

  EventListTimeComparator(EventListActivity activity) {
    this.activity = activity;
  }

  // Newest event time first
  public int compareEvents(Eventdb first, Eventdb second) {
    // Swapping the operands reverses the String order.
    return second.getEventTime().compareTo(first.getEventTime());
  }

  /**
   * Items that are not Eventdb throw ClassCastException here.
   */
  public int compare(Object first, Object second) {
    return this.compareEvents((Eventdb) first, (Eventdb) second);
  }
}
