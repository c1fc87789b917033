/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes for 47
 * layouts, so the data binding library can turn an inflated view into its typed ViewDataBinding. A
 * static table first folds each R.layout id into a small local number from 1 to 47. getDataBinder
 * switches on that number, checks the root view's tag against the exact "layout/<name>_0" string
 * for that layout, and then constructs the matching binding. getLayoutId runs the other way, from
 * a tag string back to the R.layout id, using a map kept in a nested holder class.
 * collectDependencies hands the library two further mappers, and convertBrIdToString answers from
 * a one-entry table.
 */
package com.solneto.screencapture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.databinding.ActivityLoginBindingImpl;
import com.solneto.screencapture.databinding.ActivityRegisterBindingImpl;
import com.solneto.screencapture.databinding.ActivityStartBindingImpl;
import com.solneto.screencapture.databinding.ForegroundNotificationBindingImpl;
import com.solneto.screencapture.databinding.ForegroundNotificationExpandedBindingImpl;
import com.solneto.screencapture.databinding.NotificationFloatwindowBindingImpl;
import com.solneto.screencapture.databinding.ScActivityAboutBindingImpl;
import com.solneto.screencapture.databinding.ScActivityAudioFileChooserBindingImpl;
import com.solneto.screencapture.databinding.ScActivityFeedbackBindingImpl;
import com.solneto.screencapture.databinding.ScActivityImageEditBindingImpl;
import com.solneto.screencapture.databinding.ScActivityMainBindingImpl;
import com.solneto.screencapture.databinding.ScActivityMediaStoreMusicsBindingImpl;
import com.solneto.screencapture.databinding.ScActivityPlayVideoBindingImpl;
import com.solneto.screencapture.databinding.ScActivityScreenshotBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoAddMusicBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoAddVoiceBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoChangeSpeedBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoCutBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoEditBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoSpliceBindingImpl;
import com.solneto.screencapture.databinding.ScActivityVideoToGifBindingImpl;
import com.solneto.screencapture.databinding.ScBottomSheetImageOperationBindingImpl;
import com.solneto.screencapture.databinding.ScBottomSheetVideoOperationBindingImpl;
import com.solneto.screencapture.databinding.ScDlgAddCaptionBindingImpl;
import com.solneto.screencapture.databinding.ScDlgShowExportTypeBindingImpl;
import com.solneto.screencapture.databinding.ScDlgShowGifBindingImpl;
import com.solneto.screencapture.databinding.ScDlgVideoMoreOperationBindingImpl;
import com.solneto.screencapture.databinding.ScFloatWindowControlBindingImpl;
import com.solneto.screencapture.databinding.ScFloatWindowToolpanelBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentEditedVideosBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentGifListBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentLocalVideoBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentMeBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentMyRecordVideosBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentRecordBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentScreenshotBindingImpl;
import com.solneto.screencapture.databinding.ScFragmentVideoWorksBindingImpl;
import com.solneto.screencapture.databinding.ScItemAudioFileBindingImpl;
import com.solneto.screencapture.databinding.ScItemDirectoryBindingImpl;
import com.solneto.screencapture.databinding.ScItemGifBindingImpl;
import com.solneto.screencapture.databinding.ScItemLocalVideoBindingImpl;
import com.solneto.screencapture.databinding.ScItemMediaStoreMusicBindingImpl;
import com.solneto.screencapture.databinding.ScItemScreenshotBindingImpl;
import com.solneto.screencapture.databinding.ScItemToConcatVideoBindingImpl;
import com.solneto.screencapture.databinding.ScItemVideoListBindingImpl;
import com.solneto.screencapture.databinding.ScItemZimuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static, filled once by a static initialiser, and
 * only read afterwards. The three tables (INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder
 * and InnerLayoutIdLookup) must list the same 47 layouts with matching ids and tag strings for a
 * layout to bind both ways.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of these layouts"; a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYREGISTER = 2;

  private static final int LAYOUT_ACTIVITYSTART = 3;

  /**
   * Values 4 to 6 cover the notification and float-window layouts whose names lack the sc_ prefix;
   * like every constant here, each value must stay unique and match exactly one case label.
   */
  private static final int LAYOUT_FOREGROUNDNOTIFICATION = 4;

  private static final int LAYOUT_FOREGROUNDNOTIFICATIONEXPANDED = 5;

  private static final int LAYOUT_NOTIFICATIONFLOATWINDOW = 6;

  /**
   * Values 7 to 22 are the sc_activity_ layouts in alphabetical order of resource name; only
   * uniqueness and agreement with the case labels matter, not the order itself.
   */
  private static final int LAYOUT_SCACTIVITYABOUT = 7;

  private static final int LAYOUT_SCACTIVITYAUDIOFILECHOOSER = 8;

  private static final int LAYOUT_SCACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_SCACTIVITYIMAGEEDIT = 10;

  private static final int LAYOUT_SCACTIVITYMAIN = 11;

  private static final int LAYOUT_SCACTIVITYMEDIASTOREMUSICS = 12;

  private static final int LAYOUT_SCACTIVITYPLAYVIDEO = 13;

  private static final int LAYOUT_SCACTIVITYSCREENSHOT = 14;

  private static final int LAYOUT_SCACTIVITYVIDEOADDCAPTION = 15;

  private static final int LAYOUT_SCACTIVITYVIDEOADDMUSIC = 16;

  private static final int LAYOUT_SCACTIVITYVIDEOADDVOICE = 17;

  private static final int LAYOUT_SCACTIVITYVIDEOCHANGESPEED = 18;

  private static final int LAYOUT_SCACTIVITYVIDEOCUT = 19;

  private static final int LAYOUT_SCACTIVITYVIDEOEDIT = 20;

  private static final int LAYOUT_SCACTIVITYVIDEOSPLICE = 21;

  private static final int LAYOUT_SCACTIVITYVIDEOTOGIF = 22;

  /**
   * Values 23 to 30 cover the bottom-sheet, dialog and float-window layouts that share the sc_
   * prefix.
   */
  private static final int LAYOUT_SCBOTTOMSHEETIMAGEOPERATION = 23;

  private static final int LAYOUT_SCBOTTOMSHEETVIDEOOPERATION = 24;

  private static final int LAYOUT_SCDLGADDCAPTION = 25;

  private static final int LAYOUT_SCDLGSHOWEXPORTTYPE = 26;

  private static final int LAYOUT_SCDLGSHOWGIF = 27;

  private static final int LAYOUT_SCDLGVIDEOMOREOPERATION = 28;

  private static final int LAYOUT_SCFLOATWINDOWCONTROL = 29;

  private static final int LAYOUT_SCFLOATWINDOWTOOLPANEL = 30;

  /**
   * Values 31 to 38 are the sc_fragment_ layouts; they are handled exactly like the activity
   * layouts.
   */
  private static final int LAYOUT_SCFRAGMENTEDITEDVIDEOS = 31;

  private static final int LAYOUT_SCFRAGMENTGIFLIST = 32;

  private static final int LAYOUT_SCFRAGMENTLOCALVIDEO = 33;

  private static final int LAYOUT_SCFRAGMENTME = 34;

  private static final int LAYOUT_SCFRAGMENTMYRECORDVIDEOS = 35;

  private static final int LAYOUT_SCFRAGMENTRECORD = 36;

  private static final int LAYOUT_SCFRAGMENTSCREENSHOT = 37;

  private static final int LAYOUT_SCFRAGMENTVIDEOWORKS = 38;

  /**
   * Values 39 to 47 are the sc_item_ layouts; 47 is also the highest local id, which the initial
   * capacities of both lookup tables match.
   */
  private static final int LAYOUT_SCITEMAUDIOFILE = 39;

  private static final int LAYOUT_SCITEMDIRECTORY = 40;

  private static final int LAYOUT_SCITEMGIF = 41;

  private static final int LAYOUT_SCITEMLOCALVIDEO = 42;

  private static final int LAYOUT_SCITEMMEDIASTOREMUSIC = 43;

  private static final int LAYOUT_SCITEMSCREENSHOT = 44;

  private static final int LAYOUT_SCITEMTOCONCATVIDEO = 45;

  private static final int LAYOUT_SCITEMVIDEOLIST = 46;

  private static final int LAYOUT_SCITEMZIMU = 47;

  /**
   * Keyed by the app's R.layout id and valued by the local constants above. An initial capacity of
   * 47 equals the number of puts, so the static block fills it without regrowing. Adding a layout
   * needs a new constant, a put here, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup; if the put is missing, the binding comes back null, and if the tag entry
   * is missing, the tag cannot be resolved.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one resource id with one local id; R.layout constants are distinct, so no
    // later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foreground_notification, LAYOUT_FOREGROUNDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foreground_notification_expanded, LAYOUT_FOREGROUNDNOTIFICATIONEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_floatwindow, LAYOUT_NOTIFICATIONFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_about, LAYOUT_SCACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_audio_file_chooser, LAYOUT_SCACTIVITYAUDIOFILECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_feedback, LAYOUT_SCACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_image_edit, LAYOUT_SCACTIVITYIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_main, LAYOUT_SCACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_media_store_musics, LAYOUT_SCACTIVITYMEDIASTOREMUSICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_play_video, LAYOUT_SCACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_screenshot, LAYOUT_SCACTIVITYSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_add_caption, LAYOUT_SCACTIVITYVIDEOADDCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_add_music, LAYOUT_SCACTIVITYVIDEOADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_add_voice, LAYOUT_SCACTIVITYVIDEOADDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_change_speed, LAYOUT_SCACTIVITYVIDEOCHANGESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_cut, LAYOUT_SCACTIVITYVIDEOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_edit, LAYOUT_SCACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_splice, LAYOUT_SCACTIVITYVIDEOSPLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_activity_video_to_gif, LAYOUT_SCACTIVITYVIDEOTOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_bottom_sheet_image_operation, LAYOUT_SCBOTTOMSHEETIMAGEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_bottom_sheet_video_operation, LAYOUT_SCBOTTOMSHEETVIDEOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_dlg_add_caption, LAYOUT_SCDLGADDCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_dlg_show_export_type, LAYOUT_SCDLGSHOWEXPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_dlg_show_gif, LAYOUT_SCDLGSHOWGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_dlg_video_more_operation, LAYOUT_SCDLGVIDEOMOREOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_float_window_control, LAYOUT_SCFLOATWINDOWCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_float_window_toolpanel, LAYOUT_SCFLOATWINDOWTOOLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_edited_videos, LAYOUT_SCFRAGMENTEDITEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_gif_list, LAYOUT_SCFRAGMENTGIFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_local_video, LAYOUT_SCFRAGMENTLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_me, LAYOUT_SCFRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_my_record_videos, LAYOUT_SCFRAGMENTMYRECORDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_record, LAYOUT_SCFRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_screenshot, LAYOUT_SCFRAGMENTSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_fragment_video_works, LAYOUT_SCFRAGMENTVIDEOWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_audio_file, LAYOUT_SCITEMAUDIOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_directory, LAYOUT_SCITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_gif, LAYOUT_SCITEMGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_local_video, LAYOUT_SCITEMLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_media_store_music, LAYOUT_SCITEMMEDIASTOREMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_screenshot, LAYOUT_SCITEMSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_to_concat_video, LAYOUT_SCITEMTOCONCATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_video_list, LAYOUT_SCITEMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_item_zimu, LAYOUT_SCITEMZIMU);
  }

  /**
   * Builds the binding for a single inflated root view. An id absent from the table yields 0,
   * skips the whole block and returns null, meaning this mapper has no binding for that layout. A
   * known id needs a non-null root tag equal to that layout's exact string. Example: layoutId
   * R.layout.sc_item_gif looks up 41, the tag must be "layout/sc_item_gif_0", and a new
   * ScItemGifBindingImpl wrapping the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0 because every constant is positive; 0 is only ever the
    // SparseIntArray default for an absent key.
    if(localizedLayoutId > 0) {
      // The tag is read once, so every case compares the same object. The string literal is the
      // receiver of equals, so a tag that is not a String, such as an Integer, simply fails the
      // match instead of raising ClassCastException.
      final Object tag = view.getTag();
      // A null tag fails before the switch with its own message; it is kept apart from the
      // mismatch case, which reports the tag it actually received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so for a known layout control never
      // falls through to another case or to the final null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // The component argument is passed through to the binding unchanged; this method does
            // not inspect it or check it for null.
            return new ActivityLoginBindingImpl(component, view);
          }
          // A wrong tag lands here: for example, "layout/activity_register_0" arriving with the
          // login layout id, or the right name with a suffix other than _0. The message carries
          // the received tag, showing which layout the view was actually inflated from.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FOREGROUNDNOTIFICATION: {
          if ("layout/foreground_notification_0".equals(tag)) {
            return new ForegroundNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreground_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FOREGROUNDNOTIFICATIONEXPANDED: {
          if ("layout/foreground_notification_expanded_0".equals(tag)) {
            return new ForegroundNotificationExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreground_notification_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONFLOATWINDOW: {
          if ("layout/notification_floatwindow_0".equals(tag)) {
            return new NotificationFloatwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_floatwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYABOUT: {
          if ("layout/sc_activity_about_0".equals(tag)) {
            return new ScActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYAUDIOFILECHOOSER: {
          if ("layout/sc_activity_audio_file_chooser_0".equals(tag)) {
            return new ScActivityAudioFileChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_audio_file_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYFEEDBACK: {
          if ("layout/sc_activity_feedback_0".equals(tag)) {
            return new ScActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYIMAGEEDIT: {
          if ("layout/sc_activity_image_edit_0".equals(tag)) {
            return new ScActivityImageEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYMAIN: {
          if ("layout/sc_activity_main_0".equals(tag)) {
            return new ScActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYMEDIASTOREMUSICS: {
          if ("layout/sc_activity_media_store_musics_0".equals(tag)) {
            return new ScActivityMediaStoreMusicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_media_store_musics is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYPLAYVIDEO: {
          if ("layout/sc_activity_play_video_0".equals(tag)) {
            return new ScActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYSCREENSHOT: {
          if ("layout/sc_activity_screenshot_0".equals(tag)) {
            return new ScActivityScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOADDCAPTION: {
          if ("layout/sc_activity_video_add_caption_0".equals(tag)) {
            return new ScActivityVideoAddCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_add_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOADDMUSIC: {
          if ("layout/sc_activity_video_add_music_0".equals(tag)) {
            return new ScActivityVideoAddMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_add_music is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOADDVOICE: {
          if ("layout/sc_activity_video_add_voice_0".equals(tag)) {
            return new ScActivityVideoAddVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_add_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOCHANGESPEED: {
          if ("layout/sc_activity_video_change_speed_0".equals(tag)) {
            return new ScActivityVideoChangeSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_change_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOCUT: {
          if ("layout/sc_activity_video_cut_0".equals(tag)) {
            return new ScActivityVideoCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOEDIT: {
          if ("layout/sc_activity_video_edit_0".equals(tag)) {
            return new ScActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOSPLICE: {
          if ("layout/sc_activity_video_splice_0".equals(tag)) {
            return new ScActivityVideoSpliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_splice is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIVITYVIDEOTOGIF: {
          if ("layout/sc_activity_video_to_gif_0".equals(tag)) {
            return new ScActivityVideoToGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_activity_video_to_gif is invalid. Received: " + tag);
        }
        // The bottom-sheet, dialog and float-window layouts, ids 23 to 30, go through the same
        // exact-tag check as the activity layouts; nothing here depends on how or where the view
        // was inflated.
        case  LAYOUT_SCBOTTOMSHEETIMAGEOPERATION: {
          if ("layout/sc_bottom_sheet_image_operation_0".equals(tag)) {
            return new ScBottomSheetImageOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_bottom_sheet_image_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_SCBOTTOMSHEETVIDEOOPERATION: {
          if ("layout/sc_bottom_sheet_video_operation_0".equals(tag)) {
            return new ScBottomSheetVideoOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_bottom_sheet_video_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_SCDLGADDCAPTION: {
          if ("layout/sc_dlg_add_caption_0".equals(tag)) {
            return new ScDlgAddCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_dlg_add_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_SCDLGSHOWEXPORTTYPE: {
          if ("layout/sc_dlg_show_export_type_0".equals(tag)) {
            return new ScDlgShowExportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_dlg_show_export_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SCDLGSHOWGIF: {
          if ("layout/sc_dlg_show_gif_0".equals(tag)) {
            return new ScDlgShowGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_dlg_show_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_SCDLGVIDEOMOREOPERATION: {
          if ("layout/sc_dlg_video_more_operation_0".equals(tag)) {
            return new ScDlgVideoMoreOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_dlg_video_more_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFLOATWINDOWCONTROL: {
          if ("layout/sc_float_window_control_0".equals(tag)) {
            return new ScFloatWindowControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_float_window_control is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFLOATWINDOWTOOLPANEL: {
          if ("layout/sc_float_window_toolpanel_0".equals(tag)) {
            return new ScFloatWindowToolpanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_float_window_toolpanel is invalid. Received: " + tag);
        }
        // Fragment layouts, ids 31 to 38, follow the same pattern; each literal here must match
        // its key in InnerLayoutIdLookup character for character.
        case  LAYOUT_SCFRAGMENTEDITEDVIDEOS: {
          if ("layout/sc_fragment_edited_videos_0".equals(tag)) {
            return new ScFragmentEditedVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_edited_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTGIFLIST: {
          if ("layout/sc_fragment_gif_list_0".equals(tag)) {
            return new ScFragmentGifListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_gif_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTLOCALVIDEO: {
          if ("layout/sc_fragment_local_video_0".equals(tag)) {
            return new ScFragmentLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTME: {
          if ("layout/sc_fragment_me_0".equals(tag)) {
            return new ScFragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTMYRECORDVIDEOS: {
          if ("layout/sc_fragment_my_record_videos_0".equals(tag)) {
            return new ScFragmentMyRecordVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_my_record_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTRECORD: {
          if ("layout/sc_fragment_record_0".equals(tag)) {
            return new ScFragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTSCREENSHOT: {
          if ("layout/sc_fragment_screenshot_0".equals(tag)) {
            return new ScFragmentScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_SCFRAGMENTVIDEOWORKS: {
          if ("layout/sc_fragment_video_works_0".equals(tag)) {
            return new ScFragmentVideoWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_fragment_video_works is invalid. Received: " + tag);
        }
        // From here to the end are the sc_item_ layouts, ids 39 to 47. Each call constructs a
        // fresh binding object, so two views of the same layout never share one binding instance.
        case  LAYOUT_SCITEMAUDIOFILE: {
          if ("layout/sc_item_audio_file_0".equals(tag)) {
            return new ScItemAudioFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_audio_file is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMDIRECTORY: {
          if ("layout/sc_item_directory_0".equals(tag)) {
            return new ScItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMGIF: {
          if ("layout/sc_item_gif_0".equals(tag)) {
            return new ScItemGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMLOCALVIDEO: {
          if ("layout/sc_item_local_video_0".equals(tag)) {
            return new ScItemLocalVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_local_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMMEDIASTOREMUSIC: {
          if ("layout/sc_item_media_store_music_0".equals(tag)) {
            return new ScItemMediaStoreMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_media_store_music is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMSCREENSHOT: {
          if ("layout/sc_item_screenshot_0".equals(tag)) {
            return new ScItemScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMTOCONCATVIDEO: {
          if ("layout/sc_item_to_concat_video_0".equals(tag)) {
            return new ScItemToConcatVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_to_concat_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SCITEMVIDEOLIST: {
          if ("layout/sc_item_video_list_0".equals(tag)) {
            return new ScItemVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_video_list is invalid. Received: " + tag);
        }
        // Final case, id 47. Like the others, it accepts only the one exact tag string and throws
        // for any other non-null tag.
        case  LAYOUT_SCITEMZIMU: {
          if ("layout/sc_item_zimu_0".equals(tag)) {
            return new ScItemZimuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_item_zimu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the id belongs to none of the 47 layouts
    // listed here.
    return null;
  }

  /**
   * Variant for layouts whose root yields several views. A null or empty array returns null before
   * any lookup. For a known id, only the first view's tag is checked, and a null tag throws.
   * Whatever the tag is, the method then returns null, because no layout in this mapper is given a
   * multi-view binding here. Unknown ids also return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; tags on the remaining views are never read, and a null
      // element at index 0 would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/sc_fragment_me_0" becomes
   * R.layout.sc_fragment_me. Null and unknown tags both give 0, which serves as the single "not
   * found" result, so callers cannot tell the two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early without touching InnerLayoutIdLookup, so such a call does not
    // trigger that holder class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the 47-entry map is
    // built on the first real lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on a non-null value, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 is known, and it maps to "_all". Any other id returns null, since
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call: first a fresh mapper from the androidx base-adapters
   * library, then a second DataBinderMapperImpl referenced by its fully qualified name. The layout
   * ids this class returns null for are left to such dependencies. The capacity of 2 equals the
   * number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solneto.xbqcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so this table is built by the JVM only on the first call to convertBrIdToString,
   * not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so the capacity of 1 is exact.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Every key must equal the literal that
   * the matching switch case in getDataBinder tests. Otherwise a tag could resolve to a layout id
   * whose binding step then rejects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 47 up to a 64-slot table with a resize threshold of 48 at the default 0.75
     * load factor, so all 47 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Keys follow the pattern "layout/" + resource name + "_0". The map is written only inside
      // this static initialiser, which the JVM runs once and completes before any read through
      // sKeys.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/foreground_notification_0", R.layout.foreground_notification);
      sKeys.put("layout/foreground_notification_expanded_0", R.layout.foreground_notification_expanded);
      sKeys.put("layout/notification_floatwindow_0", R.layout.notification_floatwindow);
      sKeys.put("layout/sc_activity_about_0", R.layout.sc_activity_about);
      sKeys.put("layout/sc_activity_audio_file_chooser_0", R.layout.sc_activity_audio_file_chooser);
      sKeys.put("layout/sc_activity_feedback_0", R.layout.sc_activity_feedback);
      sKeys.put("layout/sc_activity_image_edit_0", R.layout.sc_activity_image_edit);
      sKeys.put("layout/sc_activity_main_0", R.layout.sc_activity_main);
      sKeys.put("layout/sc_activity_media_store_musics_0", R.layout.sc_activity_media_store_musics);
      sKeys.put("layout/sc_activity_play_video_0", R.layout.sc_activity_play_video);
      sKeys.put("layout/sc_activity_screenshot_0", R.layout.sc_activity_screenshot);
      sKeys.put("layout/sc_activity_video_add_caption_0", R.layout.sc_activity_video_add_caption);
      sKeys.put("layout/sc_activity_video_add_music_0", R.layout.sc_activity_video_add_music);
      sKeys.put("layout/sc_activity_video_add_voice_0", R.layout.sc_activity_video_add_voice);
      sKeys.put("layout/sc_activity_video_change_speed_0", R.layout.sc_activity_video_change_speed);
      sKeys.put("layout/sc_activity_video_cut_0", R.layout.sc_activity_video_cut);
      sKeys.put("layout/sc_activity_video_edit_0", R.layout.sc_activity_video_edit);
      sKeys.put("layout/sc_activity_video_splice_0", R.layout.sc_activity_video_splice);
      sKeys.put("layout/sc_activity_video_to_gif_0", R.layout.sc_activity_video_to_gif);
      sKeys.put("layout/sc_bottom_sheet_image_operation_0", R.layout.sc_bottom_sheet_image_operation);
      sKeys.put("layout/sc_bottom_sheet_video_operation_0", R.layout.sc_bottom_sheet_video_operation);
      sKeys.put("layout/sc_dlg_add_caption_0", R.layout.sc_dlg_add_caption);
      sKeys.put("layout/sc_dlg_show_export_type_0", R.layout.sc_dlg_show_export_type);
      sKeys.put("layout/sc_dlg_show_gif_0", R.layout.sc_dlg_show_gif);
      sKeys.put("layout/sc_dlg_video_more_operation_0", R.layout.sc_dlg_video_more_operation);
      sKeys.put("layout/sc_float_window_control_0", R.layout.sc_float_window_control);
      sKeys.put("layout/sc_float_window_toolpanel_0", R.layout.sc_float_window_toolpanel);
      sKeys.put("layout/sc_fragment_edited_videos_0", R.layout.sc_fragment_edited_videos);
      sKeys.put("layout/sc_fragment_gif_list_0", R.layout.sc_fragment_gif_list);
      sKeys.put("layout/sc_fragment_local_video_0", R.layout.sc_fragment_local_video);
      sKeys.put("layout/sc_fragment_me_0", R.layout.sc_fragment_me);
      sKeys.put("layout/sc_fragment_my_record_videos_0", R.layout.sc_fragment_my_record_videos);
      sKeys.put("layout/sc_fragment_record_0", R.layout.sc_fragment_record);
      sKeys.put("layout/sc_fragment_screenshot_0", R.layout.sc_fragment_screenshot);
      sKeys.put("layout/sc_fragment_video_works_0", R.layout.sc_fragment_video_works);
      sKeys.put("layout/sc_item_audio_file_0", R.layout.sc_item_audio_file);
      sKeys.put("layout/sc_item_directory_0", R.layout.sc_item_directory);
      sKeys.put("layout/sc_item_gif_0", R.layout.sc_item_gif);
      sKeys.put("layout/sc_item_local_video_0", R.layout.sc_item_local_video);
      sKeys.put("layout/sc_item_media_store_music_0", R.layout.sc_item_media_store_music);
      sKeys.put("layout/sc_item_screenshot_0", R.layout.sc_item_screenshot);
      sKeys.put("layout/sc_item_to_concat_video_0", R.layout.sc_item_to_concat_video);
      sKeys.put("layout/sc_item_video_list_0", R.layout.sc_item_video_list);
      // This last entry mirrors the final switch case and the last INTERNAL_LAYOUT_ID_LOOKUP put,
      // keeping all three tables at 47 matching entries.
      sKeys.put("layout/sc_item_zimu_0", R.layout.sc_item_zimu);
    }
  }
}
