/*
 * Draws custom chat messages as tailored views and supplies a sample input panel that sends custom
 * messages. customizeChatLayout registers CustomMessageDraw on the message list. For each custom
 * element, onDraw asks IMHelper for a call-state code, and codes 0 to 8 pick a layout and its text
 * according to whether the current user sent the message. Any branch that does not return reaches
 * a generic view, which labels the message by the type field of its JSON payload. Refusing a video
 * request chains three steps: a state message, an invite update, then a delayed bus event on the
 * main thread.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.landetor.lt.base.bean.chat.CustomDataBean;
import com.landetor.lt.base.bean.goods.GoodsInfo;
import com.landetor.lt.base.constants.BaseConstant;
import com.landetor.lt.base.net.AppApi;
import com.landetor.lt.base.utils.CacheUtil;
import com.landetor.lt.base.utils.IMResqustUtil;
import com.landetor.lt.common.base.BaseApp;
import com.landetor.lt.common.callback.BaseCallBack;
import com.landetor.lt.common.eventbus.ActivityEvent;
import com.landetor.lt.common.eventbus.BusManager;
import com.landetor.lt.common.helper.GlideHelper;
import com.landetor.lt.common.util.ConvertUtils;
import com.landetor.lt.common.util.TimeUtil;
import com.landetor.lt.common.weight.popup.EditPopu;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Suppresses lint's CheckResult warning, which the Disposable returned by subscribe in the refusal
 * flow would otherwise raise because it is not kept.
 */
@SuppressLint("CheckResult")
public class ChatLayoutHelper {
    private static final String TAG = "IMHelper";

    /*
     * 自定义消息处理
     */
    public static void customizeChatLayout(final Context context, final ChatLayout layout) {
        // Installs a new CustomMessageDraw as the message list's custom draw listener; the context
        // argument plays no part in this method.
        layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        layout.getInputLayout();
    }

    //自定义消息处理
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        /**
         * Each path inflates a layout from the application context and passes it to
         * parent.addMessageContentView before filling in its text views, so the view is attached
         * even if a later step fails.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // A message whose element is not a custom element gets no content from this listener.
            if (!(messageInfo.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem elem = (TIMCustomElem) messageInfo.getElement();
            // A code of -1 or less skips the switch and goes straight to the generic view; how a
            // message maps to a code is decided inside IMHelper.getAVCallState.
            int avCallStateBychat = IMHelper.getInstance().getAVCallState(messageInfo.getTIMMessage());
            if (avCallStateBychat > -1) {
                switch (avCallStateBychat) {
                    // Code 0: a request sent by the other side gets accept and refuse buttons; a
                    // request sent by the current user breaks to the generic view.
                    case 0:
                        if (!MessageUtil.isSelf(messageInfo.getFromUser())) {
                            View view = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_video_layout, null, false);
                            parent.addMessageContentView(view);
                            TextView tvMsgTitle = view.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("该居民向您发起了视频申请");
                            // getMsgTime is multiplied by 1000, so it is treated as seconds and
                            // converted to milliseconds before it is formatted as a date string.
                            String time = TimeUtils.date2String(TimeUtils.millis2Date(messageInfo.getMsgTime() * 1000));
                            TextView tvMsgTime = view.findViewById(R.id.tv_msg_time);
                            tvMsgTime.setText(time);
                            View llBtn = view.findViewById(R.id.ll_btn);
                            // The button row is shown here, while codes 4 and 5 reuse this layout
                            // with the row hidden.
                            llBtn.setVisibility(View.VISIBLE);
                            TextView tvMsgRefuse = view.findViewById(R.id.tv_msg_refuse);
                            tvMsgRefuse.setOnClickListener(v -> {
                                // The popup is anchored to the tapped view and shows the request
                                // time; its callback receives the text the user typed, which
                                // becomes the refusal reason for both calls below.
                                EditPopu editPopu = new EditPopu(ActivityUtils.getTopActivity(), v, "提示", "申请时间: " + time, new EditPopu.PopuClickInterface() {

                                        @Override
                                        public void PopuClickListen(View view, String editText) {
                                            // First step: a message with state code 1 and the
                                            // typed reason is sent to the current chat account;
                                            // the invite update runs only on success, so a failed
                                            // send leaves the record untouched and only shows a
                                            // toast.
                                            IMHelper.getInstance().sendMessagebyState(IMHelper.getInstance().getIMAccount(), 1, editText, new BaseCallBack() {
                                                @Override
                                                public void onError(int code, Object params, String msg) {
                                                    ToastUtils.showShort(msg);
                                                }

                                                @Override
                                                public void onSuccess(int code, Object params, String msg) {
                                                    // Second step: the update passes an empty first
                                                    // argument, the cached doctor account, the chat
                                                    // account, the typed reason and the "doctorRefuse"
                                                    // action.
                                                    new IMResqustUtil(new BaseCallBack() {
                                                        @Override
                                                        public void onSuccess(int code, Object params, String msg) {
                                                            // The chat event is posted on the main thread 300 ms
                                                            // after the update succeeds. An update error is
                                                            // toasted.
                                                            Observable.just("click delay")
                                                                    .delay(300, TimeUnit.MILLISECONDS)//延迟时间
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(s -> {
                                                                        BusManager.getBus().post(new ActivityEvent().setRouterValue("Chat").setType(5));
                                                                    });
                                                        }

                                                        @Override
                                                        public void onError(int code, Object params, String msg) {
                                                            ToastUtils.showShort(msg);
                                                        }
                                                    }).updateVideoInvite("", CacheUtil.Companion.getDoctorIMAccount(), IMHelper.getInstance().getIMAccount(), editText, "doctorRefuse");
                                                }
                                            });
                                        }

                                    });
                                editPopu.setTitleShow(true);

                            });
                            TextView tvMsgReceive = view.findViewById(R.id.tv_msg_receive);
                            tvMsgReceive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Accepting starts the call with the chat account, the
                                    // partner's name and avatar, a sex flag of "1" for male and
                                    // "0" otherwise, and this message's id.
                                    BaseApp.instance.startAVChart(IMHelper.getInstance().getIMAccount(), IMHelper.getInstance().getChatInfo().getName(), IMHelper.getInstance().getChatInfo().getHeadImg(), IMHelper.getInstance().getChatInfo().isMale() ? "1" : "0", messageInfo.getId());
                                }
                            });
                            TextView tvMsgState = view.findViewById(R.id.tv_msg_state);
                            // The state label is hidden here because the accept and refuse buttons
                            // take its place.
                            tvMsgState.setVisibility(View.GONE);
                            // Returning here skips the generic fallback view at the end of onDraw.
                            return;
                        }
                        break;
                    // Code 1 sent by the current user draws the refusal layout together with the
                    // stored reason.
                    case 1:
                        if (MessageUtil.isSelf(messageInfo.getFromUser())) {
                            View view = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_video_refuse_layout, null, false);
                            parent.addMessageContentView(view);
                            TextView tvMsgTitle = view.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("您拒绝了该居民的视频申请");
                            // handleRes stays empty when the payload fails to parse or has no
                            // video body, and the line then shows only the prefix.
                            String handleRes = "";
                            try {
                                CustomDataBean bean = new Gson().fromJson(new String(elem.getData()), CustomDataBean.class);
                                if (bean.getVideoBody() != null) {
                                    handleRes = bean.getVideoBody().getRefuseReason();
                                }
                            } catch (Exception e) {

                            }
                            // Example: a reason of "busy" gives "原因: busy"; the first 4 characters
                            // (two label characters, the colon and the space) get the muted color,
                            // and characters 4 to 8 get the main color.
                            String reason = "原因: " + handleRes;
                            SpannableStringBuilder spannableString = new SpannableStringBuilder(reason);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.text_color_ignore));
                            spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // reason always contains the four-character prefix, so the main-color
                            // span is always set; when handleRes is empty it covers the range 4 to
                            // 4 and colors nothing.
                            if (!StringUtils.isEmpty(reason)) {
                                ForegroundColorSpan mainColorSpan = new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.text_color_main));
                                spannableString.setSpan(mainColorSpan, 4, reason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            TextView tvMsgHandleRes = view.findViewById(R.id.tv_msg_reason);
                            tvMsgHandleRes.setText(spannableString);
                            return;
                        }
                        // 对方的消息与取消状态下对方的显示相同

                    case 2:
                        if (MessageUtil.isSelf(messageInfo.getFromUser())) {
                            View view = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_video_my_refuse_layout, null, false);
                            parent.addMessageContentView(view);
                            TextView tvMsgTitle = view.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("已取消");
                        } else {//对方取消
                            View view = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_video_user_refuse_layout, null, false);
                            parent.addMessageContentView(view);
                            TextView tvMsgTitle = view.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("对方已取消");
                        }
                        return;
                    // Code 3 shows the call duration from the payload's video body. The duration
                    // string is read as seconds, and an unparsable value such as "abc" becomes 0.
                    case 3:
                        View view = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_video_my_refuse_layout, null, false);
                        parent.addMessageContentView(view);
                        //显示通话时间
                        String time = "";
                        try {
                            CustomDataBean bean = new Gson().fromJson(new String(elem.getData()), CustomDataBean.class);
                            // Without a video body, time stays empty and the title shows only the
                            // prefix and a space.
                            time= bean.getVideoBody() != null?TimeUtil.getTimeStrBySecond(ConvertUtils.string2int(bean.getVideoBody().getCallDuration(),0)):"";

                            TextView tvMsgTitle = view.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("通话时长 " + time);
                            // The return sits inside the try, so when parsing throws, control
                            // reaches the break below and then the generic fallback.
                            return;
                        } catch (Exception e) {

                        }
                        break;
                    // Codes 4 and 5 reuse the request layout for messages from the other side but
                    // hide the buttons and show a fixed state text instead: code 4 gets the first
                    // text and code 5 the second.
                    case 4:
                    case 5:
                        if (!MessageUtil.isSelf(messageInfo.getFromUser())) {

                            View viewVideoRequest = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_video_layout, null, false);
                            parent.addMessageContentView(viewVideoRequest);
                            TextView tvMsgTitle = viewVideoRequest.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("该居民向您发起了视频申请");
                            // Uses the same seconds-to-milliseconds conversion as code 0.
                            String applyTime = TimeUtils.date2String(TimeUtils.millis2Date(messageInfo.getMsgTime() * 1000));
                            TextView tvMsgTime = viewVideoRequest.findViewById(R.id.tv_msg_time);
                            tvMsgTime.setText(applyTime);
                            View llBtn = viewVideoRequest.findViewById(R.id.ll_btn);
                            llBtn.setVisibility(View.GONE);
                            TextView tvMsgState = viewVideoRequest.findViewById(R.id.tv_msg_state);
                            tvMsgState.setVisibility(View.VISIBLE);
                            tvMsgState.setText(avCallStateBychat == 4 ? "已出诊" : "已拒绝");
                            return;
                        }
                        break;
                    case 6: {
                        // Code 6: only messages sent by the current user get the no-answer text;
                        // the rest break to the generic view.
                        if (MessageUtil.isSelf(messageInfo.getFromUser())) {
                            View viewNoAnswer = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_text_layout, null, false);
                            parent.addMessageContentView(viewNoAnswer);
                            TextView tvMsgTitle = viewNoAnswer.findViewById(R.id.tv_msg_title);
                            tvMsgTitle.setText("对方无应答");
                            return;
                        }
                        break;
                    }
                    // Code 7 draws a goods card only for the current user's messages whose payload
                    // parses in two stages: first the outer data bean, then its messageBody string
                    // as GoodsInfo JSON. Any exception or empty field falls to break and the
                    // generic view.
                    case 7: {//解析商品链接数据
                        if (MessageUtil.isSelf(messageInfo.getFromUser())) {
                            // An empty data array gives an empty string, which skips parsing
                            // altogether.
                            if (elem!=null && !StringUtils.isEmpty(new String(elem.getData()))){
                                try {
                                    CustomDataBean bean = new Gson().fromJson(new String(elem.getData()), CustomDataBean.class);
                                    if (bean !=null && !StringUtils.isEmpty(bean.getMessageBody())){
                                        GoodsInfo goodsInfo = new Gson().fromJson(bean.getMessageBody(), GoodsInfo.class);
                                        if (goodsInfo !=null){

                                            View viewGoodsLink = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_goods_link_layout, null, false);
                                            parent.addMessageContentView(viewGoodsLink);
                                            ImageView imageView = viewGoodsLink.findViewById(R.id.iv_image);

                                            // A missing picture URL shows the placeholder
                                            // resource; otherwise GlideHelper.setDefaultImage
                                            // loads the URL into the image view.
                                            if (StringUtils.isEmpty(goodsInfo.getProductPic())) {
                                                imageView.setImageResource(R.mipmap.ic_image_nodata);
                                            } else {
                                                GlideHelper.setDefaultImage(goodsInfo.getProductPic(), imageView, 8);
                                            }

                                            TextView tvGoodsName = viewGoodsLink.findViewById(R.id.tv_goods_name);
                                            // Brand and name are joined by a space only when a
                                            // brand is present: brand "Acme" with name "Tea" gives
                                            // "Acme Tea", and an empty brand gives just "Tea".
                                            tvGoodsName.setText(goodsInfo.getBrand()+(StringUtils.isEmpty(goodsInfo.getBrand())?"":" ")+goodsInfo.getProductName());

                                            TextView tvGoodsInfo = viewGoodsLink.findViewById(R.id.tv_goods_info);
                                            // A fee of "0" with points of "10" gives "免运费 赠积分"; a
                                            // fee of "5" with points of "0" gives empty text.
                                            // Unparsable values count as 0, so an unparsable fee
                                            // reads as free shipping.
                                            tvGoodsInfo.setText((ConvertUtils.string2float(goodsInfo.getExpressFee(),0)==0?"免运费 ":"")+(ConvertUtils.string2int(goodsInfo.getMaxAddIntegral(),0)>0?"赠积分":""));

                                            TextView tvGoodsPrice = viewGoodsLink.findViewById(R.id.tv_goods_price);
                                            // The price line shows the original price as formatted
                                            // by ConvertUtils.getPrice, after a "¥ " prefix.
                                            tvGoodsPrice.setText("¥ "+ConvertUtils.getPrice(goodsInfo.getOriginalPrice()));

                                            View linearLayout = viewGoodsLink.findViewById(R.id.ll_main);
                                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            });
                                            return;
                                        }
                                    }

                                }catch (Exception e){

                                }
                            }
                        }
                        break;
                    }
                    // Code 8 draws a questionnaire card for the current user's messages and greets
                    // the chat partner by name; the info line is fixed text.
                    case 8: {//问卷消息
                        if (MessageUtil.isSelf(messageInfo.getFromUser())) {
                            View viewQuestionnaire = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_jkwj_layout, null, false);
                            parent.addMessageContentView(viewQuestionnaire);
                            TextView textView = viewQuestionnaire.findViewById(R.id.tv_msg_content);
                            textView.setText(IMHelper.getInstance().getChatInfo().getName() + "您好，您有一份健康调查问卷待完善，请点击填写");
                            TextView textViewInfo = viewQuestionnaire.findViewById(R.id.tv_msg_info);
                            textViewInfo.setText("问卷编号: 52");

                            View linearLayout = viewQuestionnaire.findViewById(R.id.ll_main);
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping opens the web route with a URL made of the base web
                                    // URL plus a questionnaire path. Its query carries the cached
                                    // token, the person id from IMHelper, a fixed app scene value
                                    // and a sex flag of "1" for male and "0" otherwise, and the
                                    // page title is passed separately.
                                    ARouter.getInstance().build("/deer/main/web").withString("url", AppApi.Companion.getBASE_WEB_URL()
                                            + String.format("h5/health/index.html#/questionList/?token=%s&personId=%s&scence=app&sex=%s", CacheUtil.Companion.getToken(), IMHelper.getInstance().getPersionId(),IMHelper.getInstance().getChatInfo().isMale()?"1":"0")).withString("title", "调查问卷").navigation();
                                }
                            });
                            // When the sender is the other side, control falls into default and
                            // only the generic view is drawn.
                            return;
                        }
                    }

                    // Codes outside 0 to 8, and every case that breaks or falls through, end at
                    // the generic view below.
                    default:
                        break;
                }
            }

            // Fallback view for any custom message that no case above returned from.
            View view = LayoutInflater.from(BaseApp.instance).inflate(R.layout.test_custom_message_layout1, null, false);
            parent.addMessageContentView(view);
            TextView textView = view.findViewById(R.id.test_custom_message_tv);
            // content is shown only when the payload parses to null, as Gson returns for an empty
            // data string; a desc of "x" gives the unsupported-message text followed by "x".
            String content = "不支持的自定义消息：" + new String(elem.getDesc());

            try {
                // An exception from parsing is swallowed, which leaves the text view with whatever
                // text the layout defines.
                CustomDataBean bean = new Gson().fromJson(new String(elem.getData()), CustomDataBean.class);
                if (bean != null) {
                    String label = "";
                    // type has to be a valid index into CUSTOM_MSG_EXTENSION. With five labels,
                    // types 0 to 4 pick a label, while -1 or 5 leave the label empty, so the text
                    // view is cleared.
                    if (bean.getType() > -1 && bean.getType() < BaseConstant.Companion.getCUSTOM_MSG_EXTENSION().length) {
                        label = BaseConstant.Companion.getCUSTOM_MSG_EXTENSION()[bean.getType()];
                    }

                    TextView textViewDetail = view.findViewById(R.id.tv_custom_detail);
                    // The detail line is hidden whenever the payload parses to a bean, whether or
                    // not a label was found.
                    textViewDetail.setVisibility(View.GONE);
                    textView.setText(label);
                } else {
                    textView.setText(content);
                }
            } catch (Exception err) {
            }
        }
    }

    /**
     * CustomMessageData has no fields, so Gson serializes it as "{}", and that is the payload both
     * sample buttons send.
     */
    public static class CustomMessageData {

    }

    /**
     * Sample input panel with two buttons; each shows a toast and sends an empty custom message
     * through the attached chat layout.
     */
    public static class CustomInputFragment extends BaseInputFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button btn1 = view.findViewById(R.id.test_send_message_btn1);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // When no chat layout is set, the click shows only the toast and sends
                    // nothing.
                    if (getChatLayout() != null) {
                        CustomMessageData messageData = new CustomMessageData();
                        String data = new Gson().toJson(messageData);
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                        // buildCustomMessage wraps the "{}" string as a custom message, which the
                        // chat layout then sends.
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });

            // Button 2 runs the same steps as button 1 with a different toast, so both send
            // identical "{}" payloads.
            Button btn2 = view.findViewById(R.id.test_send_message_btn2);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if (getChatLayout() != null) {
                        CustomMessageData messageData = new CustomMessageData();
                        String data = new Gson().toJson(messageData);
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });

            // inflate was called with attachToRoot false, so the root is returned unattached and
            // the fragment machinery adds it to container.
            return view;
        }
    }
}
