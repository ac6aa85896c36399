/*
 * Binds the home_backup layout, whose root is a DrawerLayout, to public typed fields covering its
 * layouts, lists, search controls, a slider, tabs and a pager. Inflation goes through the inflate
 * overloads to bind, which looks up the child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is held twice, as the private
 * rootView returned by getRoot and as the public mainContent field, and both refer to the same
 * DrawerLayout object. Every field is assigned once in the private constructor.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvinix.R;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBackupBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout accountButtonLayout;

  /**
   * One of two RecyclerViews bound under separate ids, the other being recyclerview, so whatever
   * is set on one does not reach the other.
   */
  @NonNull
  public final RecyclerView activityMainRecyclerviewArticles;

  /**
   * Typed as the Material FloatingActionButton, so the layout element must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton activityMainSearchbutton;

  @NonNull
  public final ImageView appicon;

  @NonNull
  public final LinearLayout apps;

  @NonNull
  public final TextView apptext;

  @NonNull
  public final ImageView arcticlesButton;

  @NonNull
  public final LinearLayout articlesButtonLayout;

  @NonNull
  public final RelativeLayout articlesLayout;

  @NonNull
  public final ImageView artilclesImage;

  @NonNull
  public final TextView artilclesTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final ImageView gameicon;

  @NonNull
  public final LinearLayout games;

  @NonNull
  public final TextView gametext;

  @NonNull
  public final ImageView home;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup, so no
   * missing-id check exists for it.
   */
  @NonNull
  public final DrawerLayout mainContent;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The NavigationView is found as a descendant of the DrawerLayout root, like every other
   * looked-up field.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final RelativeLayout progresslayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ListView searchViewList;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so a platform SearchView in
   * the layout would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchview;

  /**
   * SliderLayout comes from an external slider library, and like the other fields it must be
   * present in the layout or bind throws.
   */
  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final LinearLayout storeButtonLayout;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView storeTitle;

  /**
   * The TabLayout and the ViewPager below are bound independently, and nothing in this class links
   * them, so any wiring between them happens in the caller.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameters are positional and many share a type, such as the ImageView and LinearLayout
   * groups. Swapping two of the same type in the call from bind still compiles but silently binds
   * the wrong views.
   */
  private ActivityHomeBackupBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout accountButtonLayout,
      @NonNull RecyclerView activityMainRecyclerviewArticles,
      @NonNull FloatingActionButton activityMainSearchbutton, @NonNull ImageView appicon,
      @NonNull LinearLayout apps, @NonNull TextView apptext, @NonNull ImageView arcticlesButton,
      @NonNull LinearLayout articlesButtonLayout, @NonNull RelativeLayout articlesLayout,
      @NonNull ImageView artilclesImage, @NonNull TextView artilclesTitle, @NonNull ImageView back,
      @NonNull LinearLayout bottomToolbar, @NonNull LinearLayout bottomlayout,
      @NonNull ImageView gameicon, @NonNull LinearLayout games, @NonNull TextView gametext,
      @NonNull ImageView home, @NonNull DrawerLayout mainContent,
      @NonNull RelativeLayout mainLayout, @NonNull NavigationView navView,
      @NonNull ImageView profileImage, @NonNull TextView profileTitle,
      @NonNull RelativeLayout progresslayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout refresh, @NonNull ListView searchViewList,
      @NonNull SearchView searchview, @NonNull SliderLayout slider,
      @NonNull LinearLayout storeButtonLayout, @NonNull ImageView storeImage,
      @NonNull TextView storeTitle, @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.accountButtonLayout = accountButtonLayout;
    this.activityMainRecyclerviewArticles = activityMainRecyclerviewArticles;
    this.activityMainSearchbutton = activityMainSearchbutton;
    this.appicon = appicon;
    this.apps = apps;
    this.apptext = apptext;
    this.arcticlesButton = arcticlesButton;
    this.articlesButtonLayout = articlesButtonLayout;
    this.articlesLayout = articlesLayout;
    this.artilclesImage = artilclesImage;
    this.artilclesTitle = artilclesTitle;
    this.back = back;
    this.bottomToolbar = bottomToolbar;
    this.bottomlayout = bottomlayout;
    this.gameicon = gameicon;
    this.games = games;
    this.gametext = gametext;
    this.home = home;
    // Receives the same DrawerLayout as rootView, because bind passes the root in both positions.
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.navView = navView;
    this.profileImage = profileImage;
    this.profileTitle = profileTitle;
    this.progresslayout = progresslayout;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.searchViewList = searchViewList;
    this.searchview = searchview;
    this.slider = slider;
    this.storeButtonLayout = storeButtonLayout;
    this.storeImage = storeImage;
    this.storeTitle = storeTitle;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  /**
   * The return type narrows to DrawerLayout, so callers can use drawer methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach off, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_home_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id still set. For example, if account_button_layout and
    // activity_main_recyclerview_articles are present but activity_main_searchbutton is missing,
    // the third check breaks out and the exception reports activity_main_searchbutton. Later ids
    // are never checked, so only the first missing one is reported.
    missingId: {
      id = R.id.account_button_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Assigning to LinearLayout inserts a cast that throws ClassCastException if the found view
      // has a different type.
      LinearLayout accountButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountButtonLayout == null) {
        break missingId;
      }

      id = R.id.activity_main_recyclerview_articles;
      RecyclerView activityMainRecyclerviewArticles = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRecyclerviewArticles == null) {
        break missingId;
      }

      id = R.id.activity_main_searchbutton;
      FloatingActionButton activityMainSearchbutton = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSearchbutton == null) {
        break missingId;
      }

      id = R.id.appicon;
      ImageView appicon = ViewBindings.findChildViewById(rootView, id);
      if (appicon == null) {
        break missingId;
      }

      id = R.id.apps;
      LinearLayout apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.apptext;
      TextView apptext = ViewBindings.findChildViewById(rootView, id);
      if (apptext == null) {
        break missingId;
      }

      id = R.id.arcticles_button;
      ImageView arcticlesButton = ViewBindings.findChildViewById(rootView, id);
      if (arcticlesButton == null) {
        break missingId;
      }

      id = R.id.articles_button_layout;
      LinearLayout articlesButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlesButtonLayout == null) {
        break missingId;
      }

      id = R.id.articles_layout;
      RelativeLayout articlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (articlesLayout == null) {
        break missingId;
      }

      id = R.id.artilcles_image;
      ImageView artilclesImage = ViewBindings.findChildViewById(rootView, id);
      if (artilclesImage == null) {
        break missingId;
      }

      id = R.id.artilcles_title;
      TextView artilclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (artilclesTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.gameicon;
      ImageView gameicon = ViewBindings.findChildViewById(rootView, id);
      if (gameicon == null) {
        break missingId;
      }

      id = R.id.games;
      LinearLayout games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.gametext;
      TextView gametext = ViewBindings.findChildViewById(rootView, id);
      if (gametext == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // The root itself serves as mainContent, so it is cast here instead of being searched for. A
      // root that is not a DrawerLayout throws ClassCastException before the remaining lookups
      // run.
      DrawerLayout mainContent = (DrawerLayout) rootView;

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.progresslayout;
      RelativeLayout progresslayout = ViewBindings.findChildViewById(rootView, id);
      if (progresslayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.searchViewList;
      ListView searchViewList = ViewBindings.findChildViewById(rootView, id);
      if (searchViewList == null) {
        break missingId;
      }

      // The declared AppCompat type makes this lookup fail with ClassCastException rather than
      // returning null when the id exists on a different SearchView class.
      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.store_button_layout;
      LinearLayout storeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeButtonLayout == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The final check; only when every lookup above has succeeded does control reach the
      // constructor call.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list exactly. Passing
      // mainContent alongside the cast root leaves both fields referencing one DrawerLayout.
      return new ActivityHomeBackupBinding((DrawerLayout) rootView, accountButtonLayout,
          activityMainRecyclerviewArticles, activityMainSearchbutton, appicon, apps, apptext,
          arcticlesButton, articlesButtonLayout, articlesLayout, artilclesImage, artilclesTitle,
          back, bottomToolbar, bottomlayout, gameicon, games, gametext, home, mainContent,
          mainLayout, navView, profileImage, profileTitle, progresslayout, recyclerview, refresh,
          searchViewList, searchview, slider, storeButtonLayout, storeImage, storeTitle, tablayout,
          viewpager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
