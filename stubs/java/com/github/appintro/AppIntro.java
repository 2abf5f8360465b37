// Stand-in for AppIntro 6 (com.github.appintro, served only from JitPack): an activity paging
// through slides, with skip, next and done buttons and a row of dots for the pages.
package com.github.appintro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldebex.knext.R;
import com.github.appintro.internal.AppIntroViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout (getLayoutId) holds view_pager, skip, next, done, back and indicator_container.
 * Skip shows until the last slide, which shows done instead of next; skip and done call
 * onSkipPressed / onDonePressed with the slide on screen.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private AppIntroViewPager pager;
    private SlideAdapter adapter;
    private Dots dots;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        pager = findViewById(R.id.view_pager);
        adapter = new SlideAdapter();
        pager.setAdapter(adapter);
        dots = new Dots(this);
        ViewGroup indicator = findViewById(R.id.indicator_container);
        indicator.addView(dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });
        findViewById(R.id.next).setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        findViewById(R.id.back).setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
        findViewById(R.id.skip).setOnClickListener(v -> onSkipPressed(currentSlide()));
        findViewById(R.id.done).setOnClickListener(v -> onDonePressed(currentSlide()));
        updateControls();
    }

    protected void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateControls();
    }

    protected void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        dots.selected = selectedIndicatorColor;
        dots.unselected = unselectedIndicatorColor;
        dots.invalidate();
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        int position = pager.getCurrentItem();
        return position < slides.size() ? slides.get(position) : null;
    }

    private void updateControls() {
        if (pager == null) return;
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        findViewById(R.id.next).setVisibility(last ? View.GONE : View.VISIBLE);
        findViewById(R.id.done).setVisibility(last ? View.VISIBLE : View.GONE);
        findViewById(R.id.skip).setVisibility(last ? View.GONE : View.VISIBLE);
        findViewById(R.id.back).setVisibility(View.GONE);
        dots.invalidate();
    }

    private class SlideAdapter extends FragmentPagerAdapter {
        SlideAdapter() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return slides.get(position);
        }

        @Override
        public int getCount() {
            return slides.size();
        }
    }

    /** One dot a slide, the current one in the selected colour. */
    private class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int selected = Color.WHITE;
        int unselected = Color.GRAY;

        Dots(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = slides.size();
            float radius = 4 * getResources().getDisplayMetrics().density;
            float step = radius * 4;
            float x = getWidth() / 2f - (n - 1) * step / 2;
            for (int i = 0; i < n; i++) {
                paint.setColor(i == pager.getCurrentItem() ? selected : unselected);
                canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
            }
        }
    }
}
