/*
 * Hosts nested category fragments in R.id.container. initFragments adds the first SubClassFragment
 * without a back-stack entry. showFragment then stacks further fragments on top, hiding those
 * already added. Both pass classTitle and classId as fragment arguments and tag each fragment with
 * classId followed by the title, so class "12" titled "Toys" gets the tag "12Toys".
 * fragmentManager is set only in initFragments, so showFragment and onBackPressed rely on onCreate
 * having run.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melrotro.amote.robot.haitiandi.base.BaseResActivity;
import com.melrotro.amote.robot.ef.haitiandi.fragment.SubClassFragment;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.util.List;

public class SubClassActivity extends BaseResActivity {

    public FragmentManager fragmentManager = null;

    public void showFragment(Fragment fragment, String classId, String title, boolean addToBackStack) {

        Bundle args = new Bundle();
        args.putString("classTitle", title);
        args.putString("classId", classId);
        fragment.setArguments(args);


        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The new fragment is added before the loop below. The manager's list does not include it
        // yet because the transaction is uncommitted, so only the older fragments get hidden.
        transaction.add(R.id.container, fragment, classId+title);
        List<Fragment> listFragment = fragmentManager.getFragments();
        if (listFragment != null && listFragment.size() > 0) {
            Logger.info("listFragment size : " + listFragment.size());
            for (Fragment f : listFragment) {
                if (f != null)
                    transaction.hide(f);
            }
        }
        if (fragment != null) {
            transaction.show(fragment);
        }

        // optionally add the transaction to the back stack
        if (addToBackStack)
            transaction.addToBackStack(classId);

        transaction.commit();

    }

    public void initToolbar() {

    }

    public void setToolbar(android.support.v7.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
    public void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new BackStackChangeListener(this));

        // add the fragment for this class to the container
        Fragment subClassFragment = new SubClassFragment();
        Bundle args = new Bundle();
        args.putString("classTitle", classTitle);
        args.putString("classId", classId);
        subClassFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Not added to the back stack, so with no entries left, back falls through to closing the
        // activity.
        transaction.add(R.id.container, subClassFragment, classId+classTitle);

        transaction.commit();

    }


    @Override
    public void onBackPressed(){
        // Pops one nested fragment at a time. Only when the stack is empty does the default back
        // handling run.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subclass_activity);
        initToolbar();
        initFragments();
    }

}
