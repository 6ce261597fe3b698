/*
 * Picks five distinct entries at random from two parallel lists, one of job names and one of
 * avatar image URLs. initData fills both result arrays from the same drawn indices, so name i and
 * avatar i always come from one entry. getJobs and getJobAvatar run initData lazily on the first
 * call, and after that they return the cached pick.
 */
package cn.zennovik.activity.ui.splash.viewmodel;

import cn.stzp.framework.base.viewmodel.BaseViewModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class FindTalentViewModel extends BaseViewModel {
    /**
     * Parallel result arrays of five entries each, filled together by initData. They stay null
     * until initData first runs.
     */
    String[] mResultJobNames;
    String[] mResultJobAvatar;

    /**
     * Index i here pairs with mJobAvatar[i]. Both arrays hold 21 entries, and some names repeat,
     * for example at indices 9 and 10.
     */
    private String[] mJobName = {"文案策划",
            "前台文员",
            "商务",
            "销售代表",
            "行政",
            "行政经理",
            "人事经理",
            "文员",
            "销售",
            "外贸业务员",
            "外贸业务员",
            "运营经理",
            "文员",
            "行政文员",
            "文案策划",
            "商务经理",
            "公司文职",
            "电子商务专员",
            " 美工",
            "人事经理",
            "行政助理"};

    private String[] mJobAvatar = {"http://pic.jobsite.example/uploadfiles/jw/2019830/132116402661009895.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190911/37b6375a-4c06-433a-b6d5-320868cb4ad2.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2017313/131338842909759932.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2017106/131517339195197302.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2019514/132022979918598446.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190701/4b7655c8-da85-491e-8ad4-f4f3fefb78c3.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190301/514fef0e-1db4-4943-b180-c20b0f207254.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20180315/e18e6c44-014b-44c2-bf63-fb990ebbbd27.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2018520/131712721982236305.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190504/ec24469b-8f23-49aa-a6f7-e765c02676ee.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190915/30e7c3bb-a3ef-49b1-bd36-7647b4fa2102.jpg ",
            "http://pic.jobsite.example/uploadfiles/jw/2019831/132116604058352323.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190903/06f6cce5-c6f8-4ad4-8595-c24a3c4c8a7f.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2017523/131400223501124614.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2019715/132076681941847881.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20190721/55f58ddb-015e-4d7a-b037-70c534b9acf6.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/201871/131749099157281941.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2018530/131721270088967983.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/2017619/131423252296841981.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20181119/131870806109268871.jpg",
            "http://pic.jobsite.example/uploadfiles/jw/20181113/131865683839481779.jpg "};

    /**
     * Keeps drawing random indices into a set until it holds five distinct ones, so mJobName needs
     * at least five entries or the loop never ends. Each call redraws both result arrays.
     */
    public void initData() {
        Set set = new HashSet();
        do {
            int t = new Random().nextInt(mJobName.length);
            set.add(t);
        } while (set.size() < 5);

        // The set size is always 5 at this point. Distinct indices can still give the same name
        // twice, for example indices 9 and 10.
        mResultJobNames = new String[set.size()];
        mResultJobAvatar = new String[set.size()];

        // The results follow the set's iteration order, not the order the indices were drawn.
        Iterator it = set.iterator();
        int index = 0;
        while (it.hasNext()) {
            // The raw set holds boxed Integer values from add(t), so this cast unboxes them.
            int jobPoint = (int) it.next();
            mResultJobNames[index] = mJobName[jobPoint];
            mResultJobAvatar[index] = mJobAvatar[jobPoint];
            index++;
        }
    }

    /**
     * After the first call, getJobs and getJobAvatar return arrays from one shared draw, so the
     * same position matches in both.
     */
    public String[] getJobs() {
        if (mResultJobNames != null) return mResultJobNames;
        initData();
        return mResultJobNames;
    }

    public String[] getJobAvatar() {
        if (mResultJobAvatar != null) return mResultJobAvatar;
        initData();
        return mResultJobAvatar;
    }
}
