package app.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.display.DisplayUtils;
import app.util3.LogHelper;
import app.util3.PrefsStore;

import java.text.DecimalFormat;

public class MessageDialog extends Dialog {

    private TextView progressText;// 进度文字

    private ImageView progressIcon;// 下载图标

    private TextView titleView;// 标题，默认类型用

    private ImageView closeButton;// 关闭按钮

    private LinearLayout contentLayout;// 内容布局

    private ImageView iconView;// 正文下面的图标，仅alt类型用

    private LinearLayout topPanel;

    private LinearLayout bottomPanel;

    private TextView messageText;// 信息内容

    private TextView percentView;// 百分比

    private View positiveButton;

    private View negativeButton;

    private ImageView debugButton;

    private int topLayoutId;

    private int secondaryLayoutId;

    private boolean selected;// 设置选中项

    private int layoutMode; // 布局模式

    // 确认或取消选项的监听器
    private View.OnClickListener positiveListener = null;

    private View.OnClickListener negativeListener = null;

    public MessageDialog(Context context, int intProgress, String message) {
        super(context);
        selected = true;// 默认选中左边
        init(context, intProgress, message);
    }

    public void init(Context context, int intProgress, String message) {
        int resource_other_layout = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],5), app.codec.strings.StringDecoder.decodeString(new byte[0],163),getContext().getPackageName());
        int resource_sytd_layout = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],93),StringDecoder.decode(new byte[0],160),getContext().getPackageName());
        layoutMode = PrefsStore.loadInt(app.codec.strings.StringDecoder.decodeString(new byte[0],10), app.codec.strings.StringDecoder.decodeString(new byte[0],44), 0);
        String sTemp = StringDecoder.decode(new byte[0],29)+layoutMode+StringDecoder.decode(new byte[0],222)+intProgress+StringDecoder.decode(new byte[0],211)+resource_other_layout+app.codec.strings.StringDecoder.decodeString(new byte[0],152)+resource_sytd_layout;
        LogHelper.debug(app.codec.strings.StringDecoder.decodeString(new byte[0],204),sTemp);
        if(resource_sytd_layout > 0){
            buildStyledLayout(context, intProgress, message, resource_sytd_layout);
        }else{
            if(resource_other_layout > 0){
                buildAltLayout(context, intProgress, message, resource_other_layout);
            }else{
                buildDefaultLayout(context, intProgress, message);
            }
        }

    }

    private void buildStyledLayout(Context context, int intProgress, String message, int resource_sytd_layout) {
        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(resource_sytd_layout, null);
        int resource_content_layout = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],84),StringDecoder.decode(new byte[0],179),getContext().getPackageName());
        contentLayout = (LinearLayout) dialogView.findViewById(resource_content_layout);
        int resource_content = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],167),StringDecoder.decode(new byte[0],61),getContext().getPackageName());
        messageText = (TextView) dialogView.findViewById(resource_content);
        int resource_percent = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],122),StringDecoder.decode(new byte[0],151),getContext().getPackageName());
        percentView = (TextView) dialogView.findViewById(resource_percent);
        int resource_holdup = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],238),StringDecoder.decode(new byte[0],24),getContext().getPackageName());
        positiveButton = dialogView.findViewById(resource_holdup);
        int resource_close = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],14),app.codec.strings.StringDecoder.decodeString(new byte[0],167),getContext().getPackageName());
        negativeButton = dialogView.findViewById(resource_close);
        int resource_close_img = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],186),StringDecoder.decode(new byte[0],81),getContext().getPackageName());
        closeButton = (ImageView) dialogView.findViewById(resource_close_img);
        int resource_debug_img = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],169),StringDecoder.decode(new byte[0],28),getContext().getPackageName());
        debugButton = (ImageView) dialogView.findViewById(resource_debug_img);
        final int resource_holdup_bg = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],28),StringDecoder.decode(new byte[0],61),getContext().getPackageName());
        final int resource_close_bg = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],100),app.codec.strings.StringDecoder.decodeString(new byte[0],177),getContext().getPackageName());

        final int resource_holdup_layout = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],202),app.codec.strings.StringDecoder.decodeString(new byte[0],152),getContext().getPackageName());
        final int resource_close_layout = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],129),StringDecoder.decode(new byte[0],207),getContext().getPackageName());
        final LinearLayout holdupLayout = dialogView.findViewById(resource_holdup_layout);
        final LinearLayout closeLayout = dialogView.findViewById(resource_close_layout);
        if(layoutMode==0){
            selected = true;
            holdupLayout.setBackgroundResource(resource_holdup_bg);
            closeLayout.setBackgroundResource(resource_close_bg);
        }else if(layoutMode==1){
            selected = false;
            holdupLayout.setBackgroundResource(resource_close_bg);
            closeLayout.setBackgroundResource(resource_holdup_bg);
        }




        if(intProgress > 0){
            DecimalFormat decimalFormat=new DecimalFormat(app.codec.strings.StringDecoder.decodeString(new byte[0],145));
            if (percentView!=null){
                String progressStr = decimalFormat.format(intProgress/100.0);//format 返回的是字符串
                String percent =app.codec.strings.StringDecoder.decodeString(new byte[0],127)+ progressStr;
                percentView.setText(percent);
            }
        }

        if (!TextUtils.isEmpty(message)&&null!=messageText) {
            messageText.setText(message);
            messageText.setHorizontallyScrolling(true); // 文本水平滚动
            messageText.setMarqueeRepeatLimit(-1); // 重复滚动
            messageText.setClickable(true);// 可点击
            messageText.setFocusableInTouchMode(true);// 可获得焦点
            messageText.requestFocus();// 请求获得焦点
            messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageText.setClickable(true);// 可点击
                    messageText.setFocusableInTouchMode(true);// 可获得焦点
                    messageText.requestFocus();// 请求获得焦点
                }
            });
        }
        // 当点击关闭按钮时
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MessageDialog.this.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = true;
                holdupLayout.setBackgroundResource(resource_holdup_bg);
                closeLayout.setBackgroundResource(resource_close_bg);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = false;
                closeLayout.setBackgroundResource(resource_holdup_bg);
                holdupLayout.setBackgroundResource(resource_close_bg);
            }
        });
        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sTemp = app.codec.strings.StringDecoder.decodeString(new byte[0],220)+selected;
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[0],27), sTemp);
                if(selected){
                    if(positiveListener == null) return;
                    positiveListener.onClick(view);
                }else{
                    if(negativeListener == null) return;
                    negativeListener.onClick(view);
                }
            }
        });








        // 设置大小 begin//
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        int barHeight = DisplayUtils.dpToPx(getContext(), 60);
        int maxWidth = DisplayUtils.dpToPx(getContext(), 350);
        String sTemplH = StringDecoder.decode(new byte[0],185)+maxWidth+StringDecoder.decode(new byte[0],59)+h+StringDecoder.decode(new byte[0],184)+w+app.codec.strings.StringDecoder.decodeString(new byte[0],64)+barHeight;
        LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[0],174), sTemplH);
        if(w>h){//横屏
            TextView holdupText=(TextView) dialogView.findViewById(getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],55),app.codec.strings.StringDecoder.decodeString(new byte[0],169),getContext().getPackageName()));
            TextView closeText=(TextView) dialogView.findViewById(getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],169),app.codec.strings.StringDecoder.decodeString(new byte[0],133),getContext().getPackageName()));



            if(holdupText!=null&&closeText!=null){
                holdupText.setTextSize(12);
                closeText.setTextSize(12);
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[0],85), app.codec.strings.StringDecoder.decodeString(new byte[0],121));
            }




            int minHeight = DisplayUtils.dpToPx(getContext(), 280);//最小高度
            int lp_height = (int)(h*0.7);
            if(lp_height<minHeight){
                lp_height=minHeight;
            }
            int lp_width = DisplayUtils.dpToPx(getContext(), 320);
            String sTemp = StringDecoder.decode(new byte[0],104)+lp_width+app.codec.strings.StringDecoder.decodeString(new byte[0],69)+lp_height;
            LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[0],250), sTemp);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lp_width,  ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);//居中，即相对上下左右都居中
            contentLayout.setLayoutParams(params);
        }


        // 取消标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(dialogView, lp);


        /**
         * 修改对话框背景透明
         */
        setupWindow();
    }

    private void buildDefaultLayout(Context context, int intProgress, String message) {
        String sPackageName = context.getPackageName();
        Window win = getWindow();// window
        WindowManager.LayoutParams params = win.getAttributes();
        // 设置窗口宽高
        win.setGravity(Gravity.CENTER);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int result = resources.getIdentifier(StringDecoder.decode(new byte[0],233), app.codec.strings.StringDecoder.decodeString(new byte[0],242), packageName);
        ViewGroup vgDialog = (ViewGroup) LayoutInflater.from(context).inflate(result, null);
        TextView tvTip = (TextView) vgDialog.findViewById(R.id.zhg);
        tvTip.setText(StringDecoder.decode(new byte[0],188));
        setContentView(vgDialog);

        int resource_window = context.getResources().getIdentifier(StringDecoder.decode(new byte[0],121),StringDecoder.decode(new byte[0],105),sPackageName);
        getWindow().setBackgroundDrawableResource(resource_window);


        if (intProgress > 0 ) {
            DecimalFormat decimalFormat=new DecimalFormat(app.codec.strings.StringDecoder.decodeString(new byte[0],193));
            percentView = (TextView)findViewById(context.getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],205),app.codec.strings.StringDecoder.decodeString(new byte[0],194),context.getPackageName()));
            if (percentView!=null){
                String p = decimalFormat.format(intProgress/100.0);//format 返回的是字符串
                percentView.setText(p+StringDecoder.decode(new byte[0],211));
            }
        }

        if (message.length()>0) {
            messageText =(TextView)findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[0],191),app.codec.strings.StringDecoder.decodeString(new byte[0],119),context.getPackageName()));
            if (messageText!=null){
                messageText.setHorizontallyScrolling(true); // 文本水平滚动
                messageText.setMarqueeRepeatLimit(-1); // 重复滚动
                messageText.setClickable(true);// 可点击
                messageText.setFocusableInTouchMode(true);// 可获得焦点
                messageText.requestFocus();// 请求获得焦点
                messageText.setText(message);
            }
        }

        progressText =(TextView)findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[0],160),app.codec.strings.StringDecoder.decodeString(new byte[0],170),context.getPackageName()));

        progressIcon =(ImageView)findViewById(context.getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],105),StringDecoder.decode(new byte[0],68),context.getPackageName()));


        closeButton = (ImageView) findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[0],1),StringDecoder.decode(new byte[0],178),context.getPackageName()));
        // 当点击关闭按钮时
        if(null!=closeButton){
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MessageDialog.this.dismiss();
                }
            });
        }
        positiveButton = findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[0],237),app.codec.strings.StringDecoder.decodeString(new byte[0],151),context.getPackageName()));
        if(positiveButton!=null){
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(positiveListener==null){
                        return;
                    }
                    positiveListener.onClick(v);
                }
            });
        }
        positiveButton.setVisibility(View.GONE);
        negativeButton = findViewById(context.getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],82),StringDecoder.decode(new byte[0],211),context.getPackageName()));
        if(negativeButton!=null){
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(negativeListener==null){
                        return;
                    }
                    negativeListener.onClick(v);
                }
            });
        }
        negativeButton.setVisibility(View.GONE);
        titleView = findViewById(context.getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],71),StringDecoder.decode(new byte[0],137),context.getPackageName()));

    }

    private void buildAltLayout(Context context, int intProgress, String message, int resource_gold_layout) {
        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(resource_gold_layout, null);
        int resource_content_layout = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],24),StringDecoder.decode(new byte[0],109),getContext().getPackageName());
        int resource_bottom_img = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],83), StringDecoder.decode(new byte[0],14),getContext().getPackageName());
        contentLayout = (LinearLayout) dialogView.findViewById(resource_content_layout);
        iconView = (ImageView) dialogView.findViewById(resource_bottom_img);
        int resource_content = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],91),app.codec.strings.StringDecoder.decodeString(new byte[0],87),getContext().getPackageName());
        messageText = (TextView) dialogView.findViewById(resource_content);
        int resource_percent = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],251),StringDecoder.decode(new byte[0],81),getContext().getPackageName());
        percentView = (TextView) dialogView.findViewById(resource_percent);




        int resource_holdup = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],246),app.codec.strings.StringDecoder.decodeString(new byte[0],232),getContext().getPackageName());
        positiveButton = dialogView.findViewById(resource_holdup);
        int resource_close = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],131),app.codec.strings.StringDecoder.decodeString(new byte[0],237),getContext().getPackageName());
        negativeButton = dialogView.findViewById(resource_close);

        int resource_close_img = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],74),StringDecoder.decode(new byte[0],84),getContext().getPackageName());
        closeButton = (ImageView) dialogView.findViewById(resource_close_img);

        topLayoutId = getContext().getResources().getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[0],192),app.codec.strings.StringDecoder.decodeString(new byte[0],99),getContext().getPackageName());
        secondaryLayoutId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[0],144),app.codec.strings.StringDecoder.decodeString(new byte[0],150),getContext().getPackageName());
        bottomPanel = dialogView.findViewById(topLayoutId);
        topPanel = dialogView.findViewById(secondaryLayoutId);



        RelativeLayout.LayoutParams lp;
        if(layoutMode==0){
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, topLayoutId);
            lp.topMargin=DisplayUtils.dpToPx(context, 10);
            topPanel.setLayoutParams(lp);
        }else if(layoutMode==1){
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, secondaryLayoutId);
            lp.topMargin=DisplayUtils.dpToPx(context, 10);
            bottomPanel.setLayoutParams(lp);
        }


        if(intProgress > 0 ){
            DecimalFormat decimalFormat=new DecimalFormat(StringDecoder.decode(new byte[0],138));
            if (percentView!=null){
                String p = decimalFormat.format(intProgress/100.0)+app.codec.strings.StringDecoder.decodeString(new byte[0],23);
                percentView.setText(p);
            }
        }
        if (message.length()>0&& messageText !=null) {
            messageText.setText(message);
            messageText.setHorizontallyScrolling(true); // 文本水平滚动
            messageText.setMarqueeRepeatLimit(-1); // 重复滚动
            messageText.setClickable(true);// 可点击
            messageText.setFocusableInTouchMode(true);// 可获得焦点
            messageText.requestFocus();// 请求获得焦点
            messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageText.setClickable(true);// 可点击
                    messageText.setFocusableInTouchMode(true);// 可获得焦点
                    messageText.requestFocus();// 请求获得焦点
                }
            });
        }
        // 当点击关闭按钮时
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MessageDialog.this.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positiveListener==null){
                    return;
                }
                positiveListener.onClick(v);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(negativeListener==null){
                    return;
                }
                negativeListener.onClick(v);
            }
        });


        // 设置大小 begin//
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        int barHeight = DisplayUtils.dpToPx(getContext(), 60);
        int maxWidth = DisplayUtils.dpToPx(getContext(), 350);
        String sTemplH = StringDecoder.decode(new byte[0],171)+maxWidth+StringDecoder.decode(new byte[0],31)+w+app.codec.strings.StringDecoder.decodeString(new byte[0],219) +h;
        LogHelper.debug(StringDecoder.decode(new byte[0],42), sTemplH);
        if(w>h){//横屏
            if(maxWidth<=h){// 高度最大只能是maxWidth
                h=maxWidth;
            }

            int lp_height = h - barHeight;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lp_height,  lp_height - DisplayUtils.dpToPx(getContext(), 10));
            params.bottomMargin=barHeight * -1;//这个底下距的是容器外与底下距的距离
            params.addRule(RelativeLayout.CENTER_IN_PARENT);//居中，即相对上下左右都居中
            contentLayout.setLayoutParams(params);



            String sTemplH3 = app.codec.strings.StringDecoder.decodeString(new byte[0],56)+h ;
            LogHelper.debug(app.codec.strings.StringDecoder.decodeString(new byte[0],62), sTemplH3);

            String sTemplH2 = app.codec.strings.StringDecoder.decodeString(new byte[0],187)+barHeight ;
            LogHelper.debug(StringDecoder.decode(new byte[0],208), sTemplH2);

            int raterText_width = DisplayUtils.dpToPx(getContext(), 70);
            RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(h-raterText_width*2,  barHeight);
            topLayoutParams.bottomMargin= DisplayUtils.dpToPx(getContext(), -34);
            topLayoutParams.topMargin= DisplayUtils.dpToPx(getContext(), 10);
            topLayoutParams.addRule(RelativeLayout.ABOVE, resource_content_layout);
            topLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconView.setLayoutParams(topLayoutParams);


            int closeButton_width = DisplayUtils.dpToPx(getContext(), 40);
            RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(closeButton_width,  closeButton_width);
            closeButtonParams.addRule(RelativeLayout.RIGHT_OF, resource_bottom_img);
            closeButtonParams.leftMargin= DisplayUtils.dpToPx(getContext(), 10);
            closeButtonParams.topMargin= DisplayUtils.dpToPx(getContext(), 18);


            closeButton.setLayoutParams(closeButtonParams);
        }else{
            int leftAndRight_margin = DisplayUtils.dpToPx(getContext(), 30);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  maxWidth);
            params.rightMargin=leftAndRight_margin;
            params.leftMargin=leftAndRight_margin;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);//居中，即相对上下左右都居中
            contentLayout.setLayoutParams(params);

            int closeButton_width = DisplayUtils.dpToPx(getContext(), 70);
            RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  barHeight);
            ivParams.rightMargin= closeButton_width;
            ivParams.leftMargin= closeButton_width;
            ivParams.bottomMargin= DisplayUtils.dpToPx(getContext(), -22);
            ivParams.addRule(RelativeLayout.ABOVE, resource_content_layout);
            ivParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconView.setLayoutParams(ivParams);
        }


        // 取消标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(dialogView, lp4);


        /**
         * 修改对话框背景透明
         */
        setupWindow();
    }



    private void setupWindow(){
        final Window window = getWindow();
        if (window!=null){
            int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.addFlags(flags);

            window.getDecorView().setPadding(0,0,0,0);

            //讲窗口背景设置为透明
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.5f);
        }

    }

    public void setPositiveButton(View.OnClickListener listener){
        int visibility = listener == null?View.GONE:View.VISIBLE;
        positiveButton.setVisibility(visibility);
        positiveListener =listener;
    }

    public void setNegativeButton(View.OnClickListener listener){
        int visibility = listener == null?View.GONE:View.VISIBLE;
        negativeButton.setVisibility(visibility);
        negativeListener =listener;
    }



    @Override
    public void setTitle(CharSequence title) {
        if (title.length()>0&& titleView !=null) {
            titleView.setText(title);
        }
    }

    public void setProgress(float progress) {
        if(progress>0){

            progressText.setText(app.codec.strings.StringDecoder.decodeString(new byte[0],42) + (int)(progress * 100) + app.codec.strings.StringDecoder.decodeString(new byte[0],0));
            progressText.setVisibility(View.VISIBLE);
            progressIcon.setVisibility(View.VISIBLE);
        }

    }

}
