package cn.stzp.framework.base;

/**
 * Activity that shows the fragment of {@code getFragment()} as its whole page. It is the app's
 * {@link cn.zennovik.activity.base.BaseDetailActivity} (same contract, same layout) under the
 * framework's name.
 */
public abstract class BaseDetailActivity extends cn.zennovik.activity.base.BaseDetailActivity {
}
