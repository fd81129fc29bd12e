/*
 * Callback that receives the position of the row tapped in a SimpleListDialog.
 */
package com.melrotro.amote.robot.haitiandi.contact;

public interface ItemSelectListener {
    void onItemSelected(int index);
}
