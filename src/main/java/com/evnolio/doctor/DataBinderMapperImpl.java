/*
 * Resolves data binding requests for this module's 33 layouts by mapping layout resource ids and
 * root view tags to the matching binding classes. A binding request starts at getDataBinder, which
 * turns the layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag is the expected "layout/<name>_0" string and constructs the
 * binding for that layout. getLayoutId goes the other way, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names. All lookup
 * tables are static, filled once during class initialization and only read afterwards.
 */
package com.evnolio.doctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnolio.doctor.databinding.ActivityEditPwdBindingImpl;
import com.evnolio.doctor.databinding.ActivityFollowUpListBindingImpl;
import com.evnolio.doctor.databinding.ActivityFollowUpTabBindingImpl;
import com.evnolio.doctor.databinding.ActivityGoodAtBindingImpl;
import com.evnolio.doctor.databinding.ActivityGoodsListBindingImpl;
import com.evnolio.doctor.databinding.ActivityHealthRecordsBindingImpl;
import com.evnolio.doctor.databinding.ActivityInputTempBindingImpl;
import com.evnolio.doctor.databinding.ActivityLoadPageBindingImpl;
import com.evnolio.doctor.databinding.ActivityLoginBindingImpl;
import com.evnolio.doctor.databinding.ActivityMainBindingImpl;
import com.evnolio.doctor.databinding.ActivityPrivacyPolicyBindingImpl;
import com.evnolio.doctor.databinding.ActivityRecondHistoryBindingImpl;
import com.evnolio.doctor.databinding.ActivityRecondInputBindingImpl;
import com.evnolio.doctor.databinding.ActivityRecondReportBindingImpl;
import com.evnolio.doctor.databinding.ActivityResidentSearchBindingImpl;
import com.evnolio.doctor.databinding.ActivityResumeBindingImpl;
import com.evnolio.doctor.databinding.ActivityTxWebBindingImpl;
import com.evnolio.doctor.databinding.ActivityUserServiceBindingImpl;
import com.evnolio.doctor.databinding.ActivityWebBindingImpl;
import com.evnolio.doctor.databinding.FragmentContentBindingImpl;
import com.evnolio.doctor.databinding.FragmentFollowUpRecondBindingImpl;
import com.evnolio.doctor.databinding.FragmentHomeBindingImpl;
import com.evnolio.doctor.databinding.FragmentLoginAccountBindingImpl;
import com.evnolio.doctor.databinding.FragmentMainBindingImpl;
import com.evnolio.doctor.databinding.FragmentMyBindingImpl;
import com.evnolio.doctor.databinding.FragmentPatientAvListBindingImpl;
import com.evnolio.doctor.databinding.FragmentPatientChatListBindingImpl;
import com.evnolio.doctor.databinding.FragmentPatientTabBindingImpl;
import com.evnolio.doctor.databinding.FragmentResidentListBindingImpl;
import com.evnolio.doctor.databinding.FragmentResidentSearchBindingImpl;
import com.evnolio.doctor.databinding.FragmentResidentTabBindingImpl;
import com.evnolio.doctor.databinding.IncludeListBindingImpl;
import com.evnolio.doctor.databinding.IncludeRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 without gaps and start at 1 on purpose, because SparseIntArray.get
   * returns 0 for an absent key, so 0 must never be a real local id. Each constant here needs a
   * matching put in the static block below and a matching case in getDataBinder, or its layout can
   * never be bound.
   */
  private static final int LAYOUT_ACTIVITYEDITPWD = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWUPLIST = 2;

  private static final int LAYOUT_ACTIVITYFOLLOWUPTAB = 3;

  private static final int LAYOUT_ACTIVITYGOODAT = 4;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 5;

  private static final int LAYOUT_ACTIVITYHEALTHRECORDS = 6;

  private static final int LAYOUT_ACTIVITYINPUTTEMP = 7;

  private static final int LAYOUT_ACTIVITYLOADPAGE = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 11;

  private static final int LAYOUT_ACTIVITYRECONDHISTORY = 12;

  private static final int LAYOUT_ACTIVITYRECONDINPUT = 13;

  private static final int LAYOUT_ACTIVITYRECONDREPORT = 14;

  private static final int LAYOUT_ACTIVITYRESIDENTSEARCH = 15;

  private static final int LAYOUT_ACTIVITYRESUME = 16;

  private static final int LAYOUT_ACTIVITYTXWEB = 17;

  private static final int LAYOUT_ACTIVITYUSERSERVICE = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  private static final int LAYOUT_FRAGMENTCONTENT = 20;

  private static final int LAYOUT_FRAGMENTFOLLOWUPRECOND = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTLOGINACCOUNT = 23;

  private static final int LAYOUT_FRAGMENTMAIN = 24;

  private static final int LAYOUT_FRAGMENTMY = 25;

  private static final int LAYOUT_FRAGMENTPATIENTAVLIST = 26;

  private static final int LAYOUT_FRAGMENTPATIENTCHATLIST = 27;

  private static final int LAYOUT_FRAGMENTPATIENTTAB = 28;

  private static final int LAYOUT_FRAGMENTRESIDENTLIST = 29;

  private static final int LAYOUT_FRAGMENTRESIDENTSEARCH = 30;

  private static final int LAYOUT_FRAGMENTRESIDENTTAB = 31;

  private static final int LAYOUT_INCLUDELIST = 32;

  private static final int LAYOUT_INCLUDERECYCLERVIEW = 33;

  /**
   * The keys are R.layout resource ids and the values are the local ids above. The initial
   * capacity of 33 equals the number of puts, so filling the table does not need to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put links one layout resource to its local id, for example R.layout.activity_login to
    // 9. To add a layout, it needs an entry here, a new constant, a switch case with its tag
    // check, and a tag entry in InnerLayoutIdLookup, and all four must agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pwd, LAYOUT_ACTIVITYEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_up_list, LAYOUT_ACTIVITYFOLLOWUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_up_tab, LAYOUT_ACTIVITYFOLLOWUPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_at, LAYOUT_ACTIVITYGOODAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_records, LAYOUT_ACTIVITYHEALTHRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_temp, LAYOUT_ACTIVITYINPUTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_page, LAYOUT_ACTIVITYLOADPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recond_history, LAYOUT_ACTIVITYRECONDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recond_input, LAYOUT_ACTIVITYRECONDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recond_report, LAYOUT_ACTIVITYRECONDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resident_search, LAYOUT_ACTIVITYRESIDENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resume, LAYOUT_ACTIVITYRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tx_web, LAYOUT_ACTIVITYTXWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_service, LAYOUT_ACTIVITYUSERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_up_recond, LAYOUT_FRAGMENTFOLLOWUPRECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_account, LAYOUT_FRAGMENTLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_av_list, LAYOUT_FRAGMENTPATIENTAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_chat_list, LAYOUT_FRAGMENTPATIENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_tab, LAYOUT_FRAGMENTPATIENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_list, LAYOUT_FRAGMENTRESIDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_search, LAYOUT_FRAGMENTRESIDENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_tab, LAYOUT_FRAGMENTRESIDENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
  }

  /**
   * Builds the binding for a single root view. It returns null when the layout id is not in this
   * module's table. It throws when the layout is known but the view's tag is null or is not the
   * tag expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields the SparseIntArray default of 0, and the check below sends it
    // to the null return; a known one yields 1..33, for example R.layout.fragment_home gives 22.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is required because it is the only proof that the view was inflated from the
      // layout named by layoutId.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout fails with an exception instead of returning null, so
        // callers cannot confuse it with "layout not handled here".
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 33 has a case below, and every case either returns or throws, so
      // a positive local id never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPWD: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a
          // different layout's tag, simply compares false and falls to the throw rather than
          // causing a ClassCastException.
          if ("layout/activity_edit_pwd_0".equals(tag)) {
            return new ActivityEditPwdBindingImpl(component, view);
          }
          // Reached when the view has a tag but it belongs to a different layout or variant; the
          // message includes the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_edit_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWUPLIST: {
          if ("layout/activity_follow_up_list_0".equals(tag)) {
            return new ActivityFollowUpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_up_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWUPTAB: {
          if ("layout/activity_follow_up_tab_0".equals(tag)) {
            return new ActivityFollowUpTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_up_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODAT: {
          if ("layout/activity_good_at_0".equals(tag)) {
            return new ActivityGoodAtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_at is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHRECORDS: {
          if ("layout/activity_health_records_0".equals(tag)) {
            return new ActivityHealthRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTTEMP: {
          if ("layout/activity_input_temp_0".equals(tag)) {
            return new ActivityInputTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADPAGE: {
          if ("layout/activity_load_page_0".equals(tag)) {
            return new ActivityLoadPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECONDHISTORY: {
          if ("layout/activity_recond_history_0".equals(tag)) {
            return new ActivityRecondHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recond_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECONDINPUT: {
          if ("layout/activity_recond_input_0".equals(tag)) {
            return new ActivityRecondInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recond_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECONDREPORT: {
          if ("layout/activity_recond_report_0".equals(tag)) {
            return new ActivityRecondReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recond_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIDENTSEARCH: {
          if ("layout/activity_resident_search_0".equals(tag)) {
            return new ActivityResidentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resident_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESUME: {
          if ("layout/activity_resume_0".equals(tag)) {
            return new ActivityResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXWEB: {
          if ("layout/activity_tx_web_0".equals(tag)) {
            return new ActivityTxWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tx_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSERVICE: {
          if ("layout/activity_user_service_0".equals(tag)) {
            return new ActivityUserServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same pattern as activity layouts: one exact tag, one binding
        // class, otherwise an IllegalArgumentException.
        case  LAYOUT_FRAGMENTCONTENT: {
          if ("layout/fragment_content_0".equals(tag)) {
            return new FragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWUPRECOND: {
          if ("layout/fragment_follow_up_recond_0".equals(tag)) {
            return new FragmentFollowUpRecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_up_recond is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINACCOUNT: {
          if ("layout/fragment_login_account_0".equals(tag)) {
            return new FragmentLoginAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTAVLIST: {
          if ("layout/fragment_patient_av_list_0".equals(tag)) {
            return new FragmentPatientAvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_av_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTCHATLIST: {
          if ("layout/fragment_patient_chat_list_0".equals(tag)) {
            return new FragmentPatientChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTTAB: {
          if ("layout/fragment_patient_tab_0".equals(tag)) {
            return new FragmentPatientTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTLIST: {
          if ("layout/fragment_resident_list_0".equals(tag)) {
            return new FragmentResidentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTSEARCH: {
          if ("layout/fragment_resident_search_0".equals(tag)) {
            return new FragmentResidentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTTAB: {
          if ("layout/fragment_resident_tab_0".equals(tag)) {
            return new FragmentResidentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_tab is invalid. Received: " + tag);
        }
        // include_list still receives a single View here, unlike include_recyclerview below.
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        // This layout's binding constructor takes a View array, unlike the other cases.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The lone root view is wrapped in a one-element array so the same constructor serves
            // both this method and the array variant below.
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the local id is 0, that is, when the resource id is not one of this
    // module's layouts.
    return null;
  }

  /**
   * Handles bindings whose layout has more than one root view. A null or empty array returns null
   * before any lookup. Only include_recyclerview has a case here, so every other known layout
   * leaves the switch and also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A positive local id other than include_recyclerview matches no case and ends at the null
      // return below.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole array is passed on, not just the first view.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Returned for a null or empty array, an unknown layout id, or a known layout that has no
    // multi-root case above.
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id, the reverse of the check in
   * getDataBinder. For example "layout/activity_main_0" gives R.layout.activity_main. A null tag
   * or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's initialization, so the map
    // is built only when this method is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning the Integer directly would throw a
    // NullPointerException for any tag missing from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. For example 3 gives "viewmodel".
   * SparseArray.get returns null for absent keys, so any id outside 0..3 gives null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers cover layouts and binding ids from the data binding base adapters, whose
    // layouts this class does not list. A new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list holds exactly one entry, so the base adapters mapper is the only dependency
    // reported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids. It is a separate static nested class, so its table is
   * built on the first call to convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries, with keys 0..3 and no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is bound to the name "_all", while ids 1..3 name the binding variables "click",
      // "view" and "viewmodel".
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "view");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId. It is initialized on
   * first access through getLayoutId, as with InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds one entry per layout, 33 in all. Its keys must be exactly the tag strings
     * tested in getDataBinder, otherwise getLayoutId and getDataBinder would disagree on which tag
     * belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key has the form "layout/" plus the resource name plus "_0", for example
      // "layout/activity_edit_pwd_0" for R.layout.activity_edit_pwd.
      sKeys.put("layout/activity_edit_pwd_0", R.layout.activity_edit_pwd);
      sKeys.put("layout/activity_follow_up_list_0", R.layout.activity_follow_up_list);
      sKeys.put("layout/activity_follow_up_tab_0", R.layout.activity_follow_up_tab);
      sKeys.put("layout/activity_good_at_0", R.layout.activity_good_at);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_health_records_0", R.layout.activity_health_records);
      sKeys.put("layout/activity_input_temp_0", R.layout.activity_input_temp);
      sKeys.put("layout/activity_load_page_0", R.layout.activity_load_page);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_recond_history_0", R.layout.activity_recond_history);
      sKeys.put("layout/activity_recond_input_0", R.layout.activity_recond_input);
      sKeys.put("layout/activity_recond_report_0", R.layout.activity_recond_report);
      sKeys.put("layout/activity_resident_search_0", R.layout.activity_resident_search);
      sKeys.put("layout/activity_resume_0", R.layout.activity_resume);
      sKeys.put("layout/activity_tx_web_0", R.layout.activity_tx_web);
      sKeys.put("layout/activity_user_service_0", R.layout.activity_user_service);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_content_0", R.layout.fragment_content);
      sKeys.put("layout/fragment_follow_up_recond_0", R.layout.fragment_follow_up_recond);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_account_0", R.layout.fragment_login_account);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_patient_av_list_0", R.layout.fragment_patient_av_list);
      sKeys.put("layout/fragment_patient_chat_list_0", R.layout.fragment_patient_chat_list);
      sKeys.put("layout/fragment_patient_tab_0", R.layout.fragment_patient_tab);
      sKeys.put("layout/fragment_resident_list_0", R.layout.fragment_resident_list);
      sKeys.put("layout/fragment_resident_search_0", R.layout.fragment_resident_search);
      sKeys.put("layout/fragment_resident_tab_0", R.layout.fragment_resident_tab);
      sKeys.put("layout/include_list_0", R.layout.include_list);
      // This is the only layout whose tag also appears in the multi-view getDataBinder.
      sKeys.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
    }
  }
}
