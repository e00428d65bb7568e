/*
 * Connects the app's 41 data-bound layouts to their binding classes under the androidx
 * DataBinderMapper contract, in both directions. A static SparseIntArray turns an R.layout
 * resource id into a small local code from 1 to 41. getDataBinder switches on that code, checks
 * the root view's tag string, and constructs the matching binding. getLayoutId goes the other way,
 * from tag string to resource id, through a HashMap held in a nested class, and
 * convertBrIdToString reads a two-entry table of variable names. collectDependencies hands the
 * base adapters mapper from the data binding library to the framework so it can be consulted too.
 * Every table is filled once in a static initializer and only read afterwards.
 */
package hot.posthaste.rushingclean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.databinding.ActivityAppLockBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityBigFileSearchBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityCommonRvBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityConstactZhBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityCreatePwdBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityGestureUnlockBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityLajiBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityListBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityMain1BindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityMainBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityPrivacyPolicyBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityRepetitionBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivitySdFileBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivitySdTypeBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivitySplashBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityUserAgreementBindingImpl;
import hot.posthaste.rushingclean.databinding.ActivityWechatClearBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogBallBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogCpuCoolingBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogJunkBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogOnekeyClearBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogPrivacyBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogWechatClearAnimBindingImpl;
import hot.posthaste.rushingclean.databinding.DialogWechatScanAnimBindingImpl;
import hot.posthaste.rushingclean.databinding.FragmentAppListBindingImpl;
import hot.posthaste.rushingclean.databinding.FragmentHomeBindingImpl;
import hot.posthaste.rushingclean.databinding.FragmentRepetitionBindingImpl;
import hot.posthaste.rushingclean.databinding.FragmentSettingBindingImpl;
import hot.posthaste.rushingclean.databinding.FragmentUtilBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemAppLockBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemHomeBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemListFileBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemListImgVideoBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemListTextBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemRepetitionFileBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemRepetitionImgVideoBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemRepetitionListBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemSdFileBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemSdTypeFileBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemUtilBindingImpl;
import hot.posthaste.rushingclean.databinding.ItemWechatMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for this module's layouts. An unknown id or tag gives null or 0, not
 * an exception. Exceptions come only from a known layout whose root tag is missing or does not
 * match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this mapper". getDataBinder relies on this through its "> 0" test. To
   * add a layout, give it a new distinct positive constant, put it in INTERNAL_LAYOUT_ID_LOOKUP,
   * add a switch case in getDataBinder, and add its tag to InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLOCK = 1;

  private static final int LAYOUT_ACTIVITYBIGFILESEARCH = 2;

  private static final int LAYOUT_ACTIVITYCOMMONRV = 3;

  private static final int LAYOUT_ACTIVITYCONSTACTZH = 4;

  private static final int LAYOUT_ACTIVITYCREATEPWD = 5;

  private static final int LAYOUT_ACTIVITYGESTUREUNLOCK = 6;

  private static final int LAYOUT_ACTIVITYLAJI = 7;

  private static final int LAYOUT_ACTIVITYLIST = 8;

  /**
   * The numbering follows the sorted layout names, so "activity_main" (9) comes right before
   * "activity_main1" (10). The codes are only compared for equality, so nothing depends on their
   * order, only on their being distinct and above 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN1 = 10;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 11;

  private static final int LAYOUT_ACTIVITYREPETITION = 12;

  private static final int LAYOUT_ACTIVITYSDFILE = 13;

  private static final int LAYOUT_ACTIVITYSDTYPE = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 16;

  private static final int LAYOUT_ACTIVITYWECHATCLEAR = 17;

  /**
   * The dialog layouts take codes 18 to 24, the fragment layouts 25 to 29 and the item layouts 30
   * to 41, continuing one sequence with no gaps.
   */
  private static final int LAYOUT_DIALOGBALL = 18;

  private static final int LAYOUT_DIALOGCPUCOOLING = 19;

  private static final int LAYOUT_DIALOGJUNK = 20;

  private static final int LAYOUT_DIALOGONEKEYCLEAR = 21;

  private static final int LAYOUT_DIALOGPRIVACY = 22;

  private static final int LAYOUT_DIALOGWECHATCLEARANIM = 23;

  private static final int LAYOUT_DIALOGWECHATSCANANIM = 24;

  private static final int LAYOUT_FRAGMENTAPPLIST = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTREPETITION = 27;

  private static final int LAYOUT_FRAGMENTSETTING = 28;

  private static final int LAYOUT_FRAGMENTUTIL = 29;

  private static final int LAYOUT_ITEMAPPLOCK = 30;

  private static final int LAYOUT_ITEMHOME = 31;

  private static final int LAYOUT_ITEMLISTFILE = 32;

  private static final int LAYOUT_ITEMLISTIMGVIDEO = 33;

  private static final int LAYOUT_ITEMLISTTEXT = 34;

  private static final int LAYOUT_ITEMREPETITIONFILE = 35;

  private static final int LAYOUT_ITEMREPETITIONIMGVIDEO = 36;

  private static final int LAYOUT_ITEMREPETITIONLIST = 37;

  private static final int LAYOUT_ITEMSDFILE = 38;

  private static final int LAYOUT_ITEMSDTYPEFILE = 39;

  private static final int LAYOUT_ITEMUTIL = 40;

  private static final int LAYOUT_ITEMWECHATMAIN = 41;

  /**
   * The initial capacity of 41 matches the number of puts below. SparseIntArray would grow if more
   * were added, so the number is a sizing hint, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // This block runs once, when the class is initialized, so the table is complete before any
    // getDataBinder call can read it. It turns the resource ids, whose values are not written
    // here, into the dense codes the switch uses. For example, R.layout.dialog_junk becomes 20 and
    // R.layout.item_home becomes 31.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_lock, LAYOUT_ACTIVITYAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_file_search, LAYOUT_ACTIVITYBIGFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_rv, LAYOUT_ACTIVITYCOMMONRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constact_zh, LAYOUT_ACTIVITYCONSTACTZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_pwd, LAYOUT_ACTIVITYCREATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_unlock, LAYOUT_ACTIVITYGESTUREUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laji, LAYOUT_ACTIVITYLAJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main1, LAYOUT_ACTIVITYMAIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repetition, LAYOUT_ACTIVITYREPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sd_file, LAYOUT_ACTIVITYSDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sd_type, LAYOUT_ACTIVITYSDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_clear, LAYOUT_ACTIVITYWECHATCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ball, LAYOUT_DIALOGBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cpu_cooling, LAYOUT_DIALOGCPUCOOLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_junk, LAYOUT_DIALOGJUNK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onekey_clear, LAYOUT_DIALOGONEKEYCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wechat_clear_anim, LAYOUT_DIALOGWECHATCLEARANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wechat_scan_anim, LAYOUT_DIALOGWECHATSCANANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_list, LAYOUT_FRAGMENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repetition, LAYOUT_FRAGMENTREPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_util, LAYOUT_FRAGMENTUTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock, LAYOUT_ITEMAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_file, LAYOUT_ITEMLISTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_img_video, LAYOUT_ITEMLISTIMGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_text, LAYOUT_ITEMLISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repetition_file, LAYOUT_ITEMREPETITIONFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repetition_img_video, LAYOUT_ITEMREPETITIONIMGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repetition_list, LAYOUT_ITEMREPETITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sd_file, LAYOUT_ITEMSDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sd_type_file, LAYOUT_ITEMSDTYPEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_util, LAYOUT_ITEMUTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wechat_main, LAYOUT_ITEMWECHATMAIN);
  }

  /**
   * Builds the binding for a single-root layout, given the inflated root view and the layout's
   * resource id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If layoutId belongs to no layout in the table, get returns 0. The whole branch is then
    // skipped and the method returns null, so the caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A foreign layout with an
      // untagged root therefore returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding class, so this is
      // an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 41 codes from 1 to 41 have a case, so for any code above 0 the switch either returns a
      // binding or throws. Each case accepts exactly one tag string ending in "_0". For example,
      // layoutId R.layout.item_home gives code 31, and the tag must then equal
      // "layout/item_home_0".
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLOCK: {
          // The String literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply compares unequal and leads to the throw below. It never causes a
          // ClassCastException.
          if("layout/activity_app_lock_0".equals(tag)) {
            return new ActivityAppLockBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a layout inflated with a
          // different tag for the same name shows what was found.
          throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGFILESEARCH: {
          if("layout/activity_big_file_search_0".equals(tag)) {
            return new ActivityBigFileSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_file_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONRV: {
          if("layout/activity_common_rv_0".equals(tag)) {
            return new ActivityCommonRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTACTZH: {
          if("layout/activity_constact_zh_0".equals(tag)) {
            return new ActivityConstactZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_constact_zh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPWD: {
          if("layout/activity_create_pwd_0".equals(tag)) {
            return new ActivityCreatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTUREUNLOCK: {
          if("layout/activity_gesture_unlock_0".equals(tag)) {
            return new ActivityGestureUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAJI: {
          if("layout/activity_laji_0".equals(tag)) {
            return new ActivityLajiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        // "activity_main" and "activity_main1" are separate layouts with separate codes. Their
        // tags differ only by the "1", and each case checks its own full tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The tag "layout/activity_main_0" would fail this case even though it shares a prefix.
        // equals compares the whole string, so code 10 never builds ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN1: {
          if("layout/activity_main1_0".equals(tag)) {
            return new ActivityMain1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPETITION: {
          if("layout/activity_repetition_0".equals(tag)) {
            return new ActivityRepetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repetition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSDFILE: {
          if("layout/activity_sd_file_0".equals(tag)) {
            return new ActivitySdFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sd_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSDTYPE: {
          if("layout/activity_sd_type_0".equals(tag)) {
            return new ActivitySdTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sd_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATCLEAR: {
          if("layout/activity_wechat_clear_0".equals(tag)) {
            return new ActivityWechatClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_clear is invalid. Received: " + tag);
        }
        // The cases for dialog layouts follow the same pattern: one tag, one binding class, and an
        // IllegalArgumentException otherwise.
        case  LAYOUT_DIALOGBALL: {
          if("layout/dialog_ball_0".equals(tag)) {
            return new DialogBallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ball is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCPUCOOLING: {
          if("layout/dialog_cpu_cooling_0".equals(tag)) {
            return new DialogCpuCoolingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cpu_cooling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJUNK: {
          if("layout/dialog_junk_0".equals(tag)) {
            return new DialogJunkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_junk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEKEYCLEAR: {
          if("layout/dialog_onekey_clear_0".equals(tag)) {
            return new DialogOnekeyClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onekey_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATCLEARANIM: {
          if("layout/dialog_wechat_clear_anim_0".equals(tag)) {
            return new DialogWechatClearAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_clear_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATSCANANIM: {
          if("layout/dialog_wechat_scan_anim_0".equals(tag)) {
            return new DialogWechatScanAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_scan_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLIST: {
          if("layout/fragment_app_list_0".equals(tag)) {
            return new FragmentAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPETITION: {
          if("layout/fragment_repetition_0".equals(tag)) {
            return new FragmentRepetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repetition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUTIL: {
          if("layout/fragment_util_0".equals(tag)) {
            return new FragmentUtilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_util is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLOCK: {
          if("layout/item_app_lock_0".equals(tag)) {
            return new ItemAppLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFILE: {
          if("layout/item_list_file_0".equals(tag)) {
            return new ItemListFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTIMGVIDEO: {
          if("layout/item_list_img_video_0".equals(tag)) {
            return new ItemListImgVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_img_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTTEXT: {
          if("layout/item_list_text_0".equals(tag)) {
            return new ItemListTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPETITIONFILE: {
          if("layout/item_repetition_file_0".equals(tag)) {
            return new ItemRepetitionFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repetition_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPETITIONIMGVIDEO: {
          if("layout/item_repetition_img_video_0".equals(tag)) {
            return new ItemRepetitionImgVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repetition_img_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPETITIONLIST: {
          if("layout/item_repetition_list_0".equals(tag)) {
            return new ItemRepetitionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repetition_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDFILE: {
          if("layout/item_sd_file_0".equals(tag)) {
            return new ItemSdFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sd_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDTYPEFILE: {
          if("layout/item_sd_type_file_0".equals(tag)) {
            return new ItemSdTypeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sd_type_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUTIL: {
          if("layout/item_util_0".equals(tag)) {
            return new ItemUtilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_util is invalid. Received: " + tag);
        }
        // Last case, code 41. Any new layout needs its own case added here, or its code would fall
        // out of the switch and reach the null return below instead of building a binding.
        case  LAYOUT_ITEMWECHATMAIN: {
          if("layout/item_wechat_main_0".equals(tag)) {
            return new ItemWechatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wechat_main is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // positive code either returns or throws inside the switch.
    return null;
  }

  /**
   * The variant for layouts that inflate into several root views, receiving them as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which ensures views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: code 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. For a known layout, a missing tag on that view
      // throws, just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table has a case for several roots. So once the tag check passes, this
    // method returns null for every input, known or unknown.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout resource id, the reverse of the tag check
   * in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag. 0 is the platform's value for "no
    // resource", so callers cannot mistake it for a real layout id.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers class initialization of InnerLayoutIdLookup, which fills the
    // map. For example, "layout/fragment_home_0" yields R.layout.fragment_home.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly when the key is absent
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, using the two-entry table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. So 0 gives "_all", 1 gives "data",
    // and any other id, including a negative one, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the framework should consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new instance of the base adapters mapper, so callers receive separate
    // objects rather than a shared one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in its own class. Its static block runs only the first time
   * sKeys is touched, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These two ids are the only ones this mapper can name: id 0 is "_all" and id 1 is "data".
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holds the tag-to-layout table in its own class. The map is built on the first getLayoutId call
   * with a non-null tag, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 41 rounds its table up to 64 buckets. At the default 0.75
     * load factor that allows 48 entries, so the 41 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // These keys must stay the exact strings that getDataBinder compares tags against. Each tag
      // accepted by a switch case should appear here, mapped to the R.layout id whose local code
      // leads to that case, so that getLayoutId and getDataBinder agree.
      sKeys.put("layout/activity_app_lock_0", R.layout.activity_app_lock);
      sKeys.put("layout/activity_big_file_search_0", R.layout.activity_big_file_search);
      sKeys.put("layout/activity_common_rv_0", R.layout.activity_common_rv);
      sKeys.put("layout/activity_constact_zh_0", R.layout.activity_constact_zh);
      sKeys.put("layout/activity_create_pwd_0", R.layout.activity_create_pwd);
      sKeys.put("layout/activity_gesture_unlock_0", R.layout.activity_gesture_unlock);
      sKeys.put("layout/activity_laji_0", R.layout.activity_laji);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main1_0", R.layout.activity_main1);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_repetition_0", R.layout.activity_repetition);
      sKeys.put("layout/activity_sd_file_0", R.layout.activity_sd_file);
      sKeys.put("layout/activity_sd_type_0", R.layout.activity_sd_type);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_wechat_clear_0", R.layout.activity_wechat_clear);
      sKeys.put("layout/dialog_ball_0", R.layout.dialog_ball);
      sKeys.put("layout/dialog_cpu_cooling_0", R.layout.dialog_cpu_cooling);
      sKeys.put("layout/dialog_junk_0", R.layout.dialog_junk);
      sKeys.put("layout/dialog_onekey_clear_0", R.layout.dialog_onekey_clear);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_wechat_clear_anim_0", R.layout.dialog_wechat_clear_anim);
      sKeys.put("layout/dialog_wechat_scan_anim_0", R.layout.dialog_wechat_scan_anim);
      sKeys.put("layout/fragment_app_list_0", R.layout.fragment_app_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_repetition_0", R.layout.fragment_repetition);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_util_0", R.layout.fragment_util);
      sKeys.put("layout/item_app_lock_0", R.layout.item_app_lock);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_list_file_0", R.layout.item_list_file);
      sKeys.put("layout/item_list_img_video_0", R.layout.item_list_img_video);
      sKeys.put("layout/item_list_text_0", R.layout.item_list_text);
      sKeys.put("layout/item_repetition_file_0", R.layout.item_repetition_file);
      sKeys.put("layout/item_repetition_img_video_0", R.layout.item_repetition_img_video);
      sKeys.put("layout/item_repetition_list_0", R.layout.item_repetition_list);
      sKeys.put("layout/item_sd_file_0", R.layout.item_sd_file);
      sKeys.put("layout/item_sd_type_file_0", R.layout.item_sd_type_file);
      sKeys.put("layout/item_util_0", R.layout.item_util);
      // Last of the 41 entries, matching code 41 and the final switch case. The entry count here,
      // the SparseIntArray puts and the switch cases all have to change together when a layout is
      // added.
      sKeys.put("layout/item_wechat_main_0", R.layout.item_wechat_main);
    }
  }
}
