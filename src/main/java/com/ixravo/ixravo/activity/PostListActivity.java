/*
 * Hosts a tabbed pager of category pages for one section (chat, shop, play or personal), chosen by
 * the "type" extra or forced to chat when another app shares content. onCreate reads the launch
 * extras and, for a share, resolves the shared image to a file path or keeps the shared text; then
 * getCategory asks a section view model for categories, and its callback runs setupViewPager.
 * setupViewPager fills PostListPagerAdapter with one fragment per category, picks the start page
 * and wires tab styling and hidden-page skipping. The share fields are handed once to the chat
 * history fragment, and catList and adapter stay aligned by index for later refreshes.
 */
package com.ixravo.ixravo.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.Chat.ChatContactsFragment;
import com.ixravo.ixravo.fragments.Chat.ChatFavoriteListFragment;
import com.ixravo.ixravo.fragments.Chat.ChatHistoryFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalCartFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalGiftsListFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalHistoryFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalMeFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalReferralFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalScoreFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalVipFragment;
import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.model.GetCategoryResponse;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PostListActivity extends ScreenActivity {

    /**
     * Pager index to open once the pages are built; setupViewPager sets it and raises it to the
     * first visible category.
     */
    private int currentCategoryIndex = 0;
    /**
     * Categories in pager order; index i here is meant to match adapter page i and tab i.
     */
    private List<GetCategoryResponse> catList = new ArrayList<>();
    public ViewPager viewPager;
    public PostListPagerAdapter adapter;
    private TabLayout tabs;
    /**
     * mType picks the section and the fragment set; mId is handed to the fragment that should open
     * a specific item or cart.
     */
    private String mType, mId;
    /**
     * In shop and play this is matched against CategoryID; in personal it is used directly as a
     * page index.
     */
    private int mCatId;
    /**
     * Shared text, or the saved image path for an image share; consumed and cleared when the chat
     * history page is built.
     */
    private String msgFromShare;
    private String imgFromShare;
    /**
     * Hidden when shop or play pages are built.
     */
    private View mLayer;
    /**
     * True between onStart and onStop, so other code can tell whether this screen is currently
     * started.
     */
    public static boolean active = false;
    public Integer intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int extras default to 0; the counts are stored in inherited fields.
        mId = getIntent().getStringExtra("id");
        mCartCount = getIntent().getIntExtra("InCartQ", 0);
        mChatCount = getIntent().getIntExtra("ChatUnseenQ", 0);
        mType = getIntent().getStringExtra("type");
        mCatId = getIntent().getIntExtra("catId", 0);

        // Content shared from another app opens the chat tab
        Intent intent1 = getIntent();
        String action = intent1.getAction();
        BaseBundle extras = intent1.getExtras();
        // Only ACTION_SEND is treated as a share; a stream extra means an image, otherwise the
        // text extra is used.
        if (action != null && action.equals(Intent.ACTION_SEND)) {
            mType = "chat";
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                Intent intent = getIntent();
                String callingPackage = null;
                if (intent != null) {
                    callingPackage = intent.getStringExtra("androidx.core.app.EXTRA_CALLING_PACKAGE");
                    if (callingPackage == null)
                        callingPackage = intent.getStringExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE");
                }

                ComponentName callingActivity = null;
                if (intent != null) {
                    callingActivity = intent.getParcelableExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY");
                    if (callingActivity == null)
                        callingActivity = intent.getParcelableExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY");
                }


                String path = null;
                Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                Cursor cursor = null;
                try {
                    // Asks the content provider for the file path column; a null cursor, an empty
                    // result or a missing column throws and falls through to the catch branch.
                    cursor = this.getContentResolver().query(uri, null, null, null, null);
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    path = cursor.getString(idx);
                    cursor.close();
                } catch (Exception e) {
                    Objects.requireNonNull(uri);
                    File file = new File(uri.getPath());
                    // Fallback path from the URI's last segment, e.g. ".../photo" becomes
                    // "/sdcard/Download/photo.png", unless the URI path lies inside this app's
                    // data directory.
                    path = isInsideAppData(file.getPath()) ? null : "/sdcard/Download/" + file.getName() + ".png";
                } finally {
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }
                // A path reported by the provider is also dropped if it points into the app's own
                // data directory.
                if (path != null && isInsideAppData(path))
                    path = null;
                ParcelFileDescriptor parcelFileDescriptor;
                try {
                    // The image is read through the provider regardless of whether a path was
                    // found; a missing file leaves the descriptor and the bitmap null.
                    parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    parcelFileDescriptor = null;
                }

                Bitmap bitmap = null;
                if (parcelFileDescriptor != null) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (path != null) {
                    File file = new File(path);
                    // An existing file at the path is reused as is; the PNG is written only when
                    // nothing is there yet.
                    if (!file.exists()) {

                        // Any exception while writing, including one from a bitmap that could not
                        // be decoded, is caught and the partial file is deleted, so the exists
                        // check below leaves the share fields unset.
                        try (FileOutputStream fOut = new FileOutputStream(path)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                            fOut.flush();
                            fOut.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            file.delete();
                        }
                    }

                    // Both fields carry the same path; the chat history page receives one as its
                    // image and the other as its forwarded message.
                    if (file.exists()) {
                        imgFromShare = file.getPath();
                        msgFromShare = path;
                    }
                }
            } else {
                msgFromShare = extras.getString(Intent.EXTRA_TEXT);
            }
        }

        // The screen layout is inflated into the inherited lContent container, so the pager, layer
        // and tabs below can only be found after this call.
        getLayoutInflater().inflate(R.layout.activity_post_list, findViewById(R.id.lContent), true);
        viewPager = findViewById(R.id.post_list_viewpager);
        mLayer = findViewById(R.id.layer);
        tabs = findViewById(R.id.tab_layout);
        // The tabs take their titles from the adapter's getPageTitle once the adapter is set.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // false makes setupViewPager build the pages rather than only restyle existing tabs.
        getCategory(false);
        // The shop section is reported to sendEvent under the name "product"; every other type is
        // passed unchanged.
        if (mType != null && mType.equals("shop"))
            sendEvent("product", null, null);
        else
            sendEvent(mType, null, null);
        // The inherited callback forwards its flag to initCategoryRecs.
        changeIntStatus = runInitRec -> initCategoryRecs(runInitRec);
    }

    /**
     * Both paths are made canonical and given a trailing separator, so "/data/user/0/pkg/a"
     * matches base "/data/user/0/pkg/" while "/data/user/0/pkg2/a" does not; a path that cannot be
     * resolved counts as inside, so callers drop it.
     */
    private boolean isInsideAppData(String path) {
        try {
            String base = new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
            String target = new File(path).getCanonicalPath() + File.separator;
            return target.startsWith(base);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Returns the index of the first visible category, or 0 when the list is empty or nothing is
     * visible.
     */
    private int findFirstVisible(List<GetCategoryResponse> catList) {
        for (int i = 0; i < catList.size(); i++)
            if (catList.get(i).CategoryVisible)
                return i;
        return 0;
    }

    private void initCategoryRecs(boolean runInitRec) {
        // Only shop and play pages are PostListFragments, so the other sections are left alone;
        // each page gets its category id and type again before initRec runs.
        if (runInitRec && mType != null && (mType.equals("shop") || mType.equals("play"))) {
            for (int i = 0; i < catList.size(); i++) {
                PostListFragment fragment = ((PostListFragment) adapter.getItem(i));
                fragment.CatID = catList.get(i).CategoryID;
                fragment.mType = mType;
                fragment.initRec();
            }
        }
    }

    /**
     * Reselects the tab at the current selected position after a posted layout pass, as long as
     * that position holds a tab.
     */
    private void selectCurrentTab() {
        if (tabs.getSelectedTabPosition() < tabs.getTabCount() && tabs.getTabAt(tabs.getSelectedTabPosition()) != null)
            tabs.getTabAt(tabs.getSelectedTabPosition()).select();
    }

    /**
     * Keeps fragments and their tab titles in two parallel lists indexed by page position.
     */
    public class PostListPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public PostListPagerAdapter(FragmentManager manager) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older visibility-hint lifecycle for the
            // pages.
            super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * A title already present is ignored along with its fragment, so the pager can hold fewer
         * pages than categories when names repeat.
         */
        public void addFragment(Fragment fragment, String title) {
            boolean contain = false;
            for (int i = 0; i < mFragmentTitleList.size(); i++) {
                if (mFragmentTitleList.get(i) != null && mFragmentTitleList.get(i).equals(title)) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                mFragmentList.add(fragment);
                mFragmentTitleList.add(title);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Positions past the end are ignored; a page that is not a PostListFragment throws on the
         * cast, which is caught and printed.
         */
        public void updateUI(int pos) {
            if (pos > mFragmentList.size() - 1)
                return;
            try {
                ((PostListFragment) mFragmentList.get(pos)).updateFromDb();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The pager argument is not read; the method looks up the pager view itself.
     */
    private void setupViewPager(ViewPager pager, List<GetCategoryResponse> categories, boolean onlyUpdate) {
        viewPager = findViewById(R.id.post_list_viewpager);
        sendEventCategory(mType, 1);
        // Refreshes AutoRefresh pages of the previous list before catList is replaced; on the
        // first call catList is empty, so the still-null adapter is not touched.
        for (int i = 0; i < catList.size(); i++) {
            if (catList.get(i).AutoRefresh) {
                adapter.updateUI(i);
            }
        }
        catList = categories;
        // With onlyUpdate the existing pages stay and only tab text and colours are redrawn from
        // the new list.
        if (onlyUpdate) {
            updateTabs(categories);
            return;
        }
        if (adapter == null)
            adapter = new PostListPagerAdapter(getSupportFragmentManager());

        int i = 0;
        for (GetCategoryResponse c : categories) {
            // mType is non-null here because getCategory returns early when it is null; a type
            // outside these cases adds no pages.
            switch (mType) {
                case "personal":
                    // The personal section opens the page whose position equals the catId extra,
                    // not the one whose id matches.
                    currentCategoryIndex = mCatId;
                    // Category ids 1 to 7 map to fixed personal pages; any other id gets an empty
                    // Fragment so positions still line up with the tabs.
                    switch (c.CategoryID) {
                        case 1:
                            adapter.addFragment(new PersonalMeFragment(), c.CategoryName);
                            break;
                        case 2:
                            adapter.addFragment(new PersonalVipFragment(), c.CategoryName);
                            break;
                        case 3:
                            adapter.addFragment(new PersonalGiftsListFragment(), c.CategoryName);
                            break;
                        case 4:
                            PersonalCartFragment fragment = new PersonalCartFragment();
                            fragment.mCartUUID = mId;
                            adapter.addFragment(fragment, c.CategoryName);
                            break;
                        case 5:
                            adapter.addFragment(new PersonalHistoryFragment(this), c.CategoryName);
                            break;
                        case 6:
                            adapter.addFragment(new PersonalReferralFragment(), c.CategoryName);
                            break;
                        case 7:
                            PersonalScoreFragment f = new PersonalScoreFragment();
                            f.cartUUID = mId;
                            adapter.addFragment(f, c.CategoryName);
                            break;
                        default:
                            Fragment fragment1 = new Fragment();
                            adapter.addFragment(fragment1, c.CategoryName);
                            break;
                    }
                    break;
                case "chat":

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });

                    switch (c.CategoryID) {
                        case 1:
                            // Forwarding data from the intent goes into static fields of the chat
                            // history fragment; removing fUser and fCommand keeps a later rebuild
                            // from picking them up again.
                            ChatHistoryFragment.forwardUser = getIntent().getStringExtra("fUser");
                            ChatHistoryFragment.forwardMsg = getIntent().getStringExtra("fMsg");
                            ChatHistoryFragment.forwardCommand = getIntent().getStringExtra("fCommand");
                            getIntent().removeExtra("fUser");
                            getIntent().removeExtra("fCommand");
                            // Share content takes precedence over the forwarded message and is
                            // cleared so it is delivered only once.
                            if (msgFromShare != null) {
                                ChatHistoryFragment.forwardMsg = msgFromShare;
                                msgFromShare = null;
                            }
                            if (imgFromShare != null) {
                                ChatHistoryFragment.imgFromShare = imgFromShare;
                                imgFromShare = null;
                            }
                            ChatHistoryFragment fragment = new ChatHistoryFragment();
                            adapter.addFragment(fragment, c.CategoryName);
                            break;
                        case 2:
                            ChatContactsFragment contactsFragment = new ChatContactsFragment();
                            adapter.addFragment(contactsFragment, c.CategoryName);
                            break;
                        default:
                            // Category ids other than 1 and 2 each become a favourites list for
                            // that id.
                            ChatFavoriteListFragment f = new ChatFavoriteListFragment(c.CategoryID);
                            adapter.addFragment(f, c.CategoryName);
                            break;
                    }
                    break;
                case "shop":
                case "play":
                    mLayer.setVisibility(View.GONE);
                    PostListFragment f = new PostListFragment();
                    f.CatID = c.CategoryID;
                    f.mType = mType;
                    // The category matching the catId extra becomes the start page and receives
                    // the item id to open, e.g. catId 12 at position 3 sets currentCategoryIndex
                    // to 3.
                    if (f.CatID == mCatId) {
                        f.mId = mId;
                        currentCategoryIndex = i;
                    }
                    adapter.addFragment(f, c.CategoryName);
                    break;
            }
            i++;
        }
        viewPager.setAdapter(adapter);

        int firstVisible = findFirstVisible(categories);
        // A start page before the first visible category moves forward, e.g. visibility [false,
        // false, true] turns index 0 into 2.
        if (currentCategoryIndex < firstVisible)
            currentCategoryIndex = firstVisible;

        // The posted reselect runs after the setCurrentItem call below, once the tabs have been
        // laid out.
        viewPager.post(() -> selectCurrentTab());
        viewPager.setCurrentItem(currentCategoryIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                if (catList.size() < 1)
                    return;
                try {
                    // Hidden categories are skipped by moving to a neighbouring page
                    int catListLastIdx = catList.size() - 1;
                    // A hidden page moves on to the next one, or back two from the last page: with
                    // 5 categories, a hidden page 4 gives target 5, beyond index 4, so it becomes
                    // 3.
                    if (!catList.get(position).CategoryVisible && position <= catListLastIdx) {
                        int target = position + 1;
                        if (target > catListLastIdx)
                            target -= 2;
                        final int goTo = target;
                        // The move is posted so it runs after the current selection callback
                        // finishes.
                        viewPager.post(() -> viewPager.setCurrentItem(goTo, true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Every selected page reports its CategoryID, even one being skipped; an index
                    // with no category throws, which is caught and printed.
                    sendEventCategory(mType, catList.get(position).CategoryID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateTabs(categories);
    }

    /**
     * Expects a tab for every category; a missing tab makes requireNonNull throw.
     */
    private void updateTabs(List<GetCategoryResponse> categories) {
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            Objects.requireNonNull(tab);
            View view = tab.getCustomView();
            // A custom tab view is inflated once per tab and reused on later calls, which only
            // change its text and colour.
            if (view == null) {
                view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                tab.setCustomView(view);
            }
            TextView subTitle = view.findViewById(R.id.tab_text);
            if (!categories.get(i).CategoryVisible) {
                subTitle.setTextColor(Config.GREY);
            } else {
                subTitle.setTextColor(Config.WHITE);
            }
            subTitle.setText(categories.get(i).CategoryName);
        }
        // Leaves page 1 for page 2 when page 1 is hidden, which needs at least two categories in
        // the list.
        if (viewPager.getCurrentItem() == 1 && !categories.get(1).CategoryVisible) {
            viewPager.setCurrentItem(2, true);
        }
    }


    /**
     * The flag is passed on to setupViewPager as onlyUpdate; a null type loads nothing.
     */
    public void getCategory(boolean b) {
        if (mType == null)
            return;

        switch (mType) {
            case "chat":
                // Each section marks its own bottom-bar item (chat 4, shop 1, play 2; personal
                // marks none) and sets a localised title before its view model delivers the
                // categories.
                setBottomChecked(4);
                Objects.requireNonNull(getSupportActionBar()).setTitle(Localisation.strings.get("Chat"));
                new ChatViewModel().getChatCategory(categories -> setupViewPager(viewPager, categories, b));
                break;
            case "shop":
                setBottomChecked(1);
                Objects.requireNonNull(getSupportActionBar()).setTitle(Localisation.strings.get("Shop"));
                new ProductViewModel().getProductCategory(categories -> setupViewPager(viewPager, categories, b));
                break;
            case "play":
                setBottomChecked(2);
                Objects.requireNonNull(getSupportActionBar()).setTitle(Localisation.strings.get("Blog"));
                new FunViewModel().getFunCategory(categories -> setupViewPager(viewPager, categories, b));
                break;
            case "personal":
                Objects.requireNonNull(getSupportActionBar()).setTitle(Localisation.strings.get("Personal"));
                new PersonalViewModel().getPersonalCategory(categories -> setupViewPager(viewPager, categories, b));
                break;
        }
    }

    /**
     * Already in the chat section, so no new chat screen is opened.
     */
    @Override
    public void goToChatActivity() {
        if (mType.equals("chat"))
            return;
        super.goToChatActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the inherited callbackManager first; its exceptions are printed and the
        // superclass still receives the result.
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the current page is a list scrolled down, back scrolls it to the top instead of
        // leaving; a page that is not a PostListFragment, or a missing adapter, throws and falls
        // back to normal back.
        int currentPage = viewPager.getCurrentItem();
        try {
            PostListFragment f = (PostListFragment) adapter.mFragmentList.get(currentPage);
            if (f.recyclerView.computeVerticalScrollOffset() > 0) {
                f.recyclerView.smoothScrollToPosition(0);
            } else
                super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // The notification is marked seen on every resume while the intent still carries the
        // nUserUUID extra.
        String notifId = getIntent().getStringExtra("nUserUUID");
        if (notifId != null) {
            new SignInViewModel().saveNotiffSeen(notifId);
            sendEvent("notif_seen", "id", notifId);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Re-initialises every page, which requires all pages to be PostListFragments, as in shop and
     * play.
     */
    public void update() {
        for (Fragment f : adapter.mFragmentList) {
            ((PostListFragment) f).initRec();
        }
    }

    /**
     * Static entry point of the changeIntStatus callback set in onCreate; MultiCallbackHandler
     * calls it.
     */
    static void runOnCreateCallback(PostListActivity activity, boolean runInitRec) {
        activity.initCategoryRecs(runInitRec);
    }
}
