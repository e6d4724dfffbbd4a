package com.landetor.lt.common.weight.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.landetor.lt.common.R;

/**
 * 描述：统一Toolbar控件
 */
public class ToolBarView extends LinearLayout {

    /**
     * Computed once when the class loads, from the screen density at that moment.
     */
    private static final int TOP_STATE_BAR_HEIGHT = ConvertUtils.dp2px(30f);

    /**导航根布局*/
    private View rootView;

    protected View mbackLL;
    protected ImageView mbackIV;
    protected TextView mbackTV;
    protected Toolbar mToolbar;
    protected TextView mtitleTV;
    protected TextView mrightTV;
    /**右侧按钮*/
    protected ImageView mrightIV;
    /**右侧父LinearLayout*/
    protected View rightLL;

    /**最上层容器，可以直接获取最上层容器对其背景进行修改*/
    protected AppBarLayout appBarLayout;

    /**是否有状态栏高度*/
    private boolean hasStateBar = true;

    /**传递进来的上下文*/
    private Context context;

    /**
     * Instantiates a new tool bar view.
     *
     * @param c     the context, must be an AppCompatActivity
     * @param attrs the attrs
     */
    public ToolBarView(Context c, AttributeSet attrs) {
        // The context must be an AppCompatActivity. initView casts it to one, and onBack casts it
        // to Activity.
        super(c, attrs);
        this.context = c;
        initView(c);
    }

    private void initView(Context c) {
        // With this view as the root, the layout is attached to this view and the returned
        // rootView is this view.
        rootView = View.inflate(c, R.layout.common_toolbar, this);
        appBarLayout = rootView.findViewById(R.id.appbar);
        mToolbar = rootView.findViewById(R.id.toolbar);
        mbackLL = rootView.findViewById(R.id.ll_back);
        mbackIV = rootView.findViewById(R.id.iv_back);
        mbackTV = rootView.findViewById(R.id.tv_back);
        mtitleTV = rootView.findViewById(R.id.tv_title);
        mrightTV = rootView.findViewById(R.id.tv_right);
        mrightIV = rootView.findViewById(R.id.iv_right);
        rightLL = rootView.findViewById(R.id.ll_right);

        if (mToolbar != null) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) c;
            // This toolbar becomes the activity's action bar. The navigation icon and the title
            // are cleared so that only the ll_back layout and tv_title show.
            appCompatActivity.setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(null);
            appCompatActivity.getSupportActionBar().setTitle("");
            mbackLL.setOnClickListener(v -> onBack());
        }

        // Starts without the top padding. setHasStateBar needs the layout to contain the appbar
        // view.
        setHasStateBar(false);
    }

    /**
     * Sets tool bar style.
     *
     * @param backShow        the back show
     * @param title           the title
     * @param titleTextColor  the title text color
     * @param appBarBackColor the app bar background color
     */
    public void setToolBarStyle(boolean backShow, String title, int titleTextColor, int appBarBackColor) {
        // Passing -1 for the icon and the back colour leaves both as they are.
        setToolBarStyle(backShow, -1, null, -1, title, titleTextColor, appBarBackColor);
    }

    /**
     * Sets tool bar style
     *
     * @param backShow        the back show
     * @param backIconMipmap  back icon res
     * @param backText        back text
     * @param backColor       the back text color
     * @param title           the title text
     * @param titleTextColor  the title text color
     * @param appBarBackColor the app bar background color
     */
    public void setToolBarStyle(boolean backShow, int backIconMipmap, String backText, int backColor,
                                 String title, int titleTextColor, int appBarBackColor) {
        if (mbackLL != null) {
            if (backShow) {
                mbackLL.setVisibility(VISIBLE);
            } else {
                mbackLL.setVisibility(GONE);
            }
        }

        // Any value of 0 or less means "keep the current one". The same holds for the colours
        // below, so -1 leaves the layout's own defaults in place.
        if (mbackIV != null && backIconMipmap > 0) {
            mbackIV.setBackgroundResource(backIconMipmap);
        }

        if (mbackTV != null) {
            if (!StringUtils.isEmpty(backText)) {
                mbackTV.setText(backText);
            }

            // backColor and titleTextColor are colour resource ids, resolved here, not colour
            // ints.
            if (backColor > 0) {
                mbackTV.setTextColor(ContextCompat.getColor(context, backColor));
            }
        }

        if (mtitleTV != null) {
            if (!StringUtils.isEmpty(title)) {
                mtitleTV.setText(title);
            }

            if (titleTextColor > 0) {
                mtitleTV.setTextColor(ContextCompat.getColor(context, titleTextColor));
            }
        }

        // appBarBackColor is a resource applied as a background, so it may be a colour or a
        // drawable.
        if (appBarLayout != null && appBarBackColor > 0) {
            appBarLayout.setBackgroundResource(appBarBackColor);
        }
    }

    /**
     * 设置ToolBar类型
     *
     * @param typeValue 类型值 = 0带有返回按钮(白色背景，黑色文字)，= 1带有返回按钮(绿色背景，白色文字)，= 2不带返回按钮(白色背景，黑色文字)，= 3不带返回按钮(绿色背景，白色文字)
     * @param title     the title
     */
    public ToolBarView setTitleBarType(int typeValue, String title) {
        // Any other typeValue changes nothing and still returns this, so calls can be chained.
        switch (typeValue) {
            case 0:
                setToolBarStyle(true, R.mipmap.ic_back_black, null, -1, title, R.color.text_color_main, R.color.white);
                break;
            case 1:
                setToolBarStyle(true, R.mipmap.ic_back, null, -1, title, R.color.white, R.color.text_color_gren);
                break;
            case 2:
                setToolBarStyle(false, R.mipmap.ic_back_black, null, -1, title, R.color.text_color_main,
                        R.color.white);
                break;
            case 3:
                //绿色背景，白色文字
                setToolBarStyle(false, R.mipmap.ic_back, null, -1, title, R.color.white, R.color.text_color_gren);
                break;
        }
        return this;
    }

    /**
     * Sets tool bar color by res.
     * 设置ToolBar背景颜色（通过Res）
     *
     * @param toolbarColor the app bar background color res
     */
    public void setToolBarColorByResId(int toolbarColor) {
        if (appBarLayout != null) {
            appBarLayout.setBackgroundResource(toolbarColor);
        }
    }

    /**
     * Sets tool bar color by color int val.
     *
     * @param color the app bar background color int
     */
    public void setToolBarColor(int color) {
        if (appBarLayout != null) {
            // Takes a colour int, unlike setToolBarColorByResId, which takes a resource id.
            appBarLayout.setBackgroundColor(color);
        }
    }

    /**
     * Sets app bar back image.
     * 设置ToolBar背景图片（通过Res）
     *
     * @param toolbarBackRes the app bar back image
     */
    public void setAppBarBackImage(int toolbarBackRes) {
        if (appBarLayout != null) {
            appBarLayout.setBackgroundResource(toolbarBackRes);
        }
    }

    /**
     * Sets black image.
     * 设置ToolBar 回退按钮ICON
     *
     * @param backIconRes the back image
     */
    protected void setBlackImage(int backIconRes) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(backIconRes);
        }
    }

    /**
     * Sets title text color.
     * 设置ToolBar标题颜色
     *
     * @param colorRes the color res
     */
    protected void setTitleTextColor(int colorRes) {
        if (mtitleTV != null) {
            mtitleTV.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * Sets toolbar title again
     * 重新设置ToolBar标题
     *
     * @param title the title
     */
    protected void setToolbarTitle(String title) {
        if (mtitleTV != null) {
            mtitleTV.setText(title);
        }
    }

    /**
     * Sets toolbar no back.
     * 设置toolbar没有返回按钮
     */
    public void setToolbarNoBack() {
        // mToolbar is used without a null check, so the layout must contain the toolbar view.
        mToolbar.setNavigationIcon(null);
        if (mbackLL != null) {
            mbackLL.setVisibility(GONE);
        }
    }

    /**
     * Sets toolbar right text.
     * 设置toolbar右侧文字
     *
     * @param rightText             the right text
     * @param rightTextColor        the right text color
     * @param rightClickListener the right click listener
     */
    public void setToolbarRightText(String rightText, int rightTextColor, ToolbarRightOnClickListener rightClickListener) {
        if (mrightTV != null) {
            mrightTV.setText(rightText);
            // The whole rightLL container takes the click. A null listener keeps whichever
            // listener was set before.
            rightLL.setVisibility(VISIBLE);
            // rightTextColor is a colour resource id.
            mrightTV.setTextColor(ContextCompat.getColor(context, rightTextColor));
            if (rightClickListener != null) {
                rightLL.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rightClickListener.rightClickAction();
                    }
                });
            }
        }
    }

    public interface ToolbarRightOnClickListener {
        /**
         * Right click action.
         * 右侧点击事件监听
         */
        void rightClickAction();
    }

    /**
     * Sets toolbar right image.
     * 设置toolbar右侧图片
     *
     * @param iconImageRes       the right image
     * @param rightClickListener the right click listener
     */
    public ToolBarView setToolbarRightImage(int iconImageRes, ToolbarRightOnClickListener rightClickListener) {
        if (mrightTV != null) {
            mrightIV.setImageResource(iconImageRes);
            // The right text and the right image share rightLL and its single click listener, so
            // the last listener set is the one used.
            rightLL.setVisibility(VISIBLE);
            if (rightClickListener != null) {
                rightLL.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rightClickListener.rightClickAction();
                    }
                });
            }
        }
        return this;
    }

    /**
     * Finishes the host activity.
     *
     * @return always true
     */
    public boolean onBack() {
        ((Activity) context).finish();
        return true;
    }

    /**
     * 是否有状态栏间距
     *
     * @param hasStateBar true 有顶部间距，false没有顶部间距
     * @return this
     */
    public ToolBarView setHasStateBar(boolean hasStateBar) {
        this.hasStateBar = hasStateBar;
        if (hasStateBar) {
            // The 30dp top padding reserves room for the status bar. The 8dp bottom padding is
            // applied in both cases.
            appBarLayout.setPadding(0, TOP_STATE_BAR_HEIGHT, 0, ConvertUtils.dp2px(8f));
        } else {
            appBarLayout.setPadding(0, 0, 0, ConvertUtils.dp2px(8f));
        }
        return this;
    }

    /**
     * 获取左边返回布局，可以通过该布局实现是否监听点击或者返回事件
     * @return 左侧布局
     */
    public View getMbackLL() {
        return mbackLL;
    }
}
