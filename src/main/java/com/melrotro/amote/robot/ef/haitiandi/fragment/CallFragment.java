/*
 * Shows the default robot's call page: its name, cached avatar, battery, status and signal, a
 * statistics list and the call, monitor, events and walk buttons. onAttach keeps the MainActivity,
 * onCreate builds the avatar store, command sender and adapter, onCreateView inflates the layout,
 * onActivityCreated finds the views and registers the status receiver, and onStart fills them.
 * onStart writes into nameView and avatarView, so it depends on onActivityCreated having run
 * first. It then sends battery, status and statistical requests, and the receiver takes the
 * replies as the three broadcasts it listens for.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.haitiandi.ChatHelper;
import com.melrotro.amote.robot.haitiandi.MainActivity;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;
import com.melrotro.amote.robot.ef.haitiandi.adapter.StatisticalAdapter;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.IbaodbStore;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.ChatCommandSender;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Also the pull-to-refresh listener of its own SwipeRefreshLayout.
 */
public class CallFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    TextView batteryView;
    private TextView nameView;
    private RoundedImageView avatarView;
    private String myId;
    String robotId;
    EaseUser robotUser;
    String robotNick;
    ImageView statusIcon;
    ImageView signalView;
    private SwipeRefreshLayout refreshLayout;
    private IbaodbStore avatarStore;
    private File avatarFile;
    /**
     * Read from the robot user in onStart and passed with the statistical request; stays 0 until
     * then.
     */
    private int statisticalType = 0;
    ChatCommandSender statusManager;
    StatisticalAdapter alertAdapter;
    ListView alertListView;
    TextView statisticalLabel;
    TextView emptyHint;
    private ProgressDialog progressDialog;
    private MainActivity mainActivity;
    /**
     * Null until registerStatusReceiver runs; the null check there keeps it from being registered
     * twice.
     */
    private BroadcastReceiver statusReceiver;

    /**
     * Sets the list's height to its rows' full measured height plus the dividers between them,
     * e.g. 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public static void fitListViewHeight(ListView listview) {
        ListAdapter listAdapter = listview.getAdapter();
        if (listAdapter != null) {
            int totleHeight = 0;
            for (int index = 0, length = listAdapter.getCount(); index < length; index++) {
                View listItem = listAdapter.getView(index, null, listview);
                // A spec of 0 is UNSPECIFIED with size 0, so each row reports its natural height.
                listItem.measure(0, 0);
                totleHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.height = totleHeight + (listview.getDividerHeight() * (listAdapter.getCount() - 1));
            listview.setLayoutParams(params);
        }
    }

    /**
     * The three actions match the battery, status and statistical requests sent in onStart.
     */
    private void registerStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("response_robot_battery");
        intentFilter.addAction("response_robot_status");
        intentFilter.addAction("response_robot_statistical_info");
        if (statusReceiver == null) {
            statusReceiver = new RobotStatusReceiver(this);
            getActivity().registerReceiver(statusReceiver, intentFilter);
        }
    }

    /**
     * 显示请等待的progress
     */
    protected void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
            if (!progressDialog.isShowing()) {
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the reference, so dismissProgress acts on the
     * latest one.
     */
    protected void initProgressDialog(String message) {
        progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new ProgressDismissListener(this));
    }

    /**
     * The dialog is built and shown before the message goes out, so it is already up when the
     * message status callback runs.
     */
    public void sendSurveillanceRequest(String myId, String robotId) {
        initProgressDialog("请等待...");
        showProgress();
        EMMessage cmd = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody body = new EMCmdMessageBody("request_robot_surveillance");
        // 保存大人id到message
        cmd.setReceipt(robotId);
        cmd.setAttribute("userid", myId);
        cmd.addBody(body);
        cmd.setMessageStatusCallback(new SurveillanceCallback(this));
        // Sending is asynchronous; the outcome reaches SurveillanceCallback, which holds this
        // fragment.
        EMClient.getInstance().chatManager().sendMessage(cmd);
    }

    protected void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerStatusReceiver();
        Logger.error("onActivityCreated");
        // getView is the layout returned by onCreateView, so it is not null at this point.
        avatarView = (RoundedImageView) getView().findViewById(R.id.call_robot_avatar);
        nameView = (TextView) getView().findViewById(R.id.call_robot_name);
        batteryView = (TextView) getView().findViewById(R.id.call_robot_battery);

        statusIcon = (ImageView) getView().findViewById(R.id.call_robot_status);
        signalView = (ImageView) getView().findViewById(R.id.call_robot_signal);
        emptyHint = (TextView) getView().findViewById(R.id.call_statistics_empty);
        statisticalLabel = (TextView) getView().findViewById(R.id.call_statistics_label);
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.call_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);

        // Each listener keeps this fragment and acts through it.
        getView().findViewById(R.id.call_video).setOnClickListener(new VideoCallClickListener(this));
        getView().findViewById(R.id.call_voice).setOnClickListener(new VoiceCallClickListener(this));
        getView().findViewById(R.id.call_monitor).setOnClickListener(new SurveillanceClickListener(this));
        getView().findViewById(R.id.call_events).setOnClickListener(new EventListClickListener(this));
        getView().findViewById(R.id.call_walk).setOnClickListener(new WalkClickListener(this));
        alertListView = (ListView) getView().findViewById(R.id.call_statistics_list);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity or this cast throws; onRefresh uses it to find the pager
        // fragment.
        this.mainActivity= (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.error("onCreate");
        avatarStore = new IbaodbStore(getActivity());
        statusManager = new ChatCommandSender(getActivity());
        // Starts with no data.
        alertAdapter = new StatisticalAdapter(getActivity(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container.
        return  inflater.inflate(R.layout.fragment_call, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only a receiver that registerStatusReceiver actually registered.
        if (statusReceiver != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    /**
     * Clears the spinner at once; the reload itself goes through CallViewPagerFragment.refresh.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Offline: a toast, and no reload is asked for.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.Network_err), Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
            return;
        }
        // If no fragment has the tag "FragmentCallPager" or it is another type, the exception is
        // caught and the spinner is cleared.
        try {
            ((CallViewPagerFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("FragmentCallPager")).refresh();
        } catch (Exception e) {
            e.printStackTrace();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on every start, so a change of default robot shows the next time the page is
        // started.
        robotId = AppPrefs.getInstance().getDefaultRobot();
        Logger.info("defaultRobotid="+robotId);
        // No default robot: the views keep what they had and no requests go out.
        if (TextUtils.isEmpty(robotId)) {
            return;
        }
        robotUser = ChatHelper.getInstance().getUser(robotId);
        myId = EMClient.getInstance().getCurrentUser();
        Logger.info("myid=" + myId);
        // A robot id with no chat user stops here, before anything is shown or sent.
        if (robotUser == null) {
            return;
        }
        robotNick = robotUser.getNick();
        Logger.info("nick " + robotNick);
        Logger.info("birthday  "+robotUser.getBirthday());
        // An empty nick falls back to the robot id.
        nameView.setText(TextUtils.isEmpty(robotNick) ? robotId : robotNick);
        // The user's statistical string parsed as a number, e.g. "2" gives 2 for the statistical
        // request.
        statisticalType = Integer.valueOf(robotUser.getStatistical());
        // One cached avatar per pair of account and robot; it is loaded only if the file is there.
        avatarFile = avatarStore.getCacheFile(myId,robotId);
        if (avatarFile.exists()) {
            Picasso.with(getActivity()).load(avatarFile).into(avatarView);
        }
        // The replies come back as the broadcasts registered in registerStatusReceiver.
        statusManager.sendBatteryRequest(robotId);
        statusManager.sendStatusRequest(robotId);
        statusManager.sendStatisticalRequest(robotId, statisticalType);
    }
}
