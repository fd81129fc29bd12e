/*
 * Opens the add-contact screen from the manager screen when the toolbar menu item with id rew is
 * chosen. Any other item does nothing.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.support.v7.widget.ec;
import android.view.MenuItem;

import com.melrotro.amote.robot.haitiandi.R;

class AddContactMenuListener implements ec {
    final ManagertActivity activity;

    AddContactMenuListener(ManagertActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.rew:
                // The action string "from_add" travels with an explicit target class. Routing uses
                // only the class, and AddContactActivity can read the action through getAction.
                Intent intent = new Intent("from_add");
                intent.setClass(activity, AddContactActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        // False is returned for every item, including the one handled above.
        return false;
    }
}
