/*
 * Orders Eventdb items newest first for EventListActivity by comparing their dates with the
 * operands swapped.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.smallink.datadb.Eventdb;

import java.util.Comparator;

class EventDateComparator implements Comparator
{
	final EventListActivity activity;

	EventDateComparator(EventListActivity activity)
	{
		this.activity = activity;
	}

	public int compareByDateDesc(Eventdb cp1, Eventdb cp2) {
		int result = 0;
		// Putting cp2 first reverses the natural order: if cp1's date compares earlier, the result
		// is positive, so cp1 sorts after cp2.
		result = cp2.getDate().compareTo(cp1.getDate());
		return result;
	}

	@Override
	public int compare(Object lhs, Object rhs)
	{
		// Every item compared must be an Eventdb, because the raw Object arguments are cast
		// directly.
		return compareByDateDesc((Eventdb)lhs,(Eventdb)rhs);
	}
}
