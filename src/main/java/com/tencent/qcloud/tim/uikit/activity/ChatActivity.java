/*
 * Hosts a single chat screen. It reads the conversation from the launching intent, shows the
 * current time and a toolbar title, embeds a ChatFragment built from the same extras and clears
 * that conversation's unread count. While resumed it tells the IM helper that a chat is on screen.
 * It closes itself on a bus event, and on destroy it clears the count again and reposts the same
 * update event.
 */
package com.tencent.qcloud.tim.uikit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.landetor.lt.common.eventbus.ActivityEvent;
import com.landetor.lt.common.eventbus.BusManager;
import com.landetor.lt.common.eventbus.IEvent;
import com.landetor.lt.common.eventbus.Subscribe;
import com.landetor.lt.common.helper.ToolBarHelper;
import com.landetor.lt.common.util.SettingUtil;
import com.landetor.lt.common.util.StatusBarUtil;
import com.landetor.lt.common.weight.toolbar.ToolBarView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.fragment.ChatFragment;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Date;

public class ChatActivity extends AppCompatActivity {
	private ToolBarView tbv_toolbar;
	private ToolBarHelper toolBarHelper;
	private ChatFragment mChatFragment;
	private ChatInfo mChatInfo;
	
	private TextView tv_time;
	
	private String imAccount;
	
	/**
	 * Uses the IM helper's current chat info; if that is null the activity still opens, but
	 * loadChatView skips the fragment.
	 */
	public static void startChatAcitivity(Context context) {
		ChatInfo chatInfo = IMHelper.getInstance().getChatInfo();
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("chatInfo", chatInfo);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.MainActTheme);
		setContentView(R.layout.activity_chat);
		initView(savedInstanceState);
		StatusBarUtil.INSTANCE.setColor(this, SettingUtil.INSTANCE.getColor(this), 0);
		StatusBarUtil.INSTANCE.setRootView(this);
	}
	
	public void initView(Bundle savedInstanceState) {
		initParam();
		tv_time = findViewById(R.id.tv_time);
		tbv_toolbar = findViewById(R.id.tbv_toolbar);
		tv_time.setText(TimeUtils.date2String(new Date()));
		// The title falls back to the fixed default when the helper has no chat info or its name
		// is empty; it reads the helper, not the intent extra.
		tbv_toolbar.setTitleBarType(1, IMHelper.getInstance().getChatInfo() != null && !StringUtils.isEmpty(IMHelper.getInstance().getChatInfo().getName()) ? IMHelper.getInstance().getChatInfo().getName() : "健康咨询");
		loadChatView();
		BusManager.getBus().register(this);
	}
	
	protected void initParam() {
		mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
		imAccount = getIntent().getStringExtra("ImAccount");
	}
	
	private void loadChatView() {
		// Without chat info nothing is loaded: no fragment, no count reset and no event.
		if (mChatInfo == null) {
			return;
		}
		initChatFragment();
		IMHelper.getInstance().clearIMMsgCount(mChatInfo.getId());
		// Announces the cleared conversation on the "IMChat" route with type 4 and its id;
		// onDestroy posts the same event again.
		BusManager.getBus().post(new ActivityEvent().setRouterValue("IMChat").setType(4).setId(mChatInfo.getId()));
		IMHelper.getInstance().cancelNotivication(mChatInfo.getId(), 1);
	}
	
	private void initChatFragment() {
		mChatFragment = new ChatFragment();
		Bundle bundle = getIntent().getExtras();
		// The intent extras become the fragment arguments; chatInfo is added only if missing,
		// since ChatFragment reads it under that key.
		if (!bundle.containsKey("chatInfo")) {
			bundle.putSerializable("chatInfo", mChatInfo);
		}
		mChatFragment.setArguments(bundle);
		// commitAllowingStateLoss lets the replace go through even if state was already saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, mChatFragment).commitAllowingStateLoss();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// The flag is true only between onResume and onPause.
		IMHelper.getInstance().setChatOnShow(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		IMHelper.getInstance().setChatOnShow(false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusManager.getBus().unregister(this);
		if (mChatInfo != null) {
			IMHelper.getInstance().clearIMMsgCount(mChatInfo.getId());
			BusManager.getBus().post(new ActivityEvent().setRouterValue("IMChat").setType(4).setId(mChatInfo.getId()));
		}
	}
	
	@Subscribe
	public void onBusEvent(IEvent iEvent) {
		if (iEvent != null && iEvent instanceof ActivityEvent) {
			ActivityEvent event = (ActivityEvent) iEvent;
			// Closes only on the "APP_NO_MAIN" route with type 4; any other ActivityEvent is
			// ignored.
			if (event.getRouterValue().equals("APP_NO_MAIN") && event.getType() == 4) {
				finish();
			}
		}
	}
}
