/*
 * Connects the list view's pull events to AudioListActivity. Pull-to-refresh does nothing, while
 * load-more asks for the next page.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.uiListView.PullListener;

class AudioListLoadMoreListener implements PullListener{
        final AudioListActivity activity;

        AudioListLoadMoreListener(AudioListActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Intentionally empty: pulling down does not reload the list.
         */
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Set before requesting so AudioListCallback treats the reply as an extra page to
            // append rather than the first page.
            activity.loading = true;
            activity.requestAudioList();
        }
    }
