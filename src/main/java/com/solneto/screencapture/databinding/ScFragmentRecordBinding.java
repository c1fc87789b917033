/*
 * Holds final references to 27 views of sc_fragment_record and offers static factories that
 * inflate that layout or bind to an instance of it that already exists. Each factory names
 * R.layout.sc_fragment_record and, unless a component is passed, uses
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives every view already
 * located and stores each one unchanged in its matching field. The six RadioButtons and their two
 * SegmentedGroups are kept as separate fields, so code can reach either the group or a single
 * button directly.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;
import com.solneto.xbqcore.view.SegmentedGroup;

public abstract class ScFragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonStop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View header;

  @NonNull
  public final ConstraintLayout llToggleEnableVoice;

  @NonNull
  public final ConstraintLayout llToggleFloatWindow;

  @NonNull
  public final ConstraintLayout llToggleNotification;

  @NonNull
  public final RadioButton rbCommonQuality;

  @NonNull
  public final RadioButton rbHighQuality;

  @NonNull
  public final RadioButton rbRecordHorizontal;

  @NonNull
  public final RadioButton rbRecordVertical;

  @NonNull
  public final RadioButton rbStandardQuality;

  @NonNull
  public final RadioButton rbSuperQuality;

  @NonNull
  public final RelativeLayout rlRecordButton;

  @NonNull
  public final SegmentedGroup sgRecordQuality;

  @NonNull
  public final SegmentedGroup sgScreenOrientation;

  @NonNull
  public final Switch switchToggleFloatWindow;

  @NonNull
  public final Switch switchToggleNotification;

  @NonNull
  public final Switch switchToggleVoice;

  @NonNull
  public final Toolbar titlebar;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final AppCompatTextView tvdesc1;

  @NonNull
  public final AppCompatTextView tvdesc2;

  @NonNull
  public final AppCompatTextView tvdesc3;

  @NonNull
  public final AppCompatTextView tvtitle1;

  @NonNull
  public final AppCompatTextView tvtitle2;

  @NonNull
  public final AppCompatTextView tvtitle3;

  @NonNull
  public final LinearLayout vRecordingContainer;

  /**
   * Arguments are stored in parameter order, and many share a type: six RadioButtons, six
   * AppCompatTextViews, four ConstraintLayouts and three Switches. A caller that swaps two of
   * these still compiles but binds the wrong widget. Parameters follow alphabetical field order
   * rather than the slot order the subclass uses to find the views.
   */
  protected ScFragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonStop, ConstraintLayout container, View header,
      ConstraintLayout llToggleEnableVoice, ConstraintLayout llToggleFloatWindow,
      ConstraintLayout llToggleNotification, RadioButton rbCommonQuality,
      RadioButton rbHighQuality, RadioButton rbRecordHorizontal, RadioButton rbRecordVertical,
      RadioButton rbStandardQuality, RadioButton rbSuperQuality, RelativeLayout rlRecordButton,
      SegmentedGroup sgRecordQuality, SegmentedGroup sgScreenOrientation,
      Switch switchToggleFloatWindow, Switch switchToggleNotification, Switch switchToggleVoice,
      Toolbar titlebar, TextView tvRecordingTime, AppCompatTextView tvdesc1,
      AppCompatTextView tvdesc2, AppCompatTextView tvdesc3, AppCompatTextView tvtitle1,
      AppCompatTextView tvtitle2, AppCompatTextView tvtitle3, LinearLayout vRecordingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStop = buttonStop;
    this.container = container;
    this.header = header;
    this.llToggleEnableVoice = llToggleEnableVoice;
    this.llToggleFloatWindow = llToggleFloatWindow;
    this.llToggleNotification = llToggleNotification;
    this.rbCommonQuality = rbCommonQuality;
    this.rbHighQuality = rbHighQuality;
    this.rbRecordHorizontal = rbRecordHorizontal;
    this.rbRecordVertical = rbRecordVertical;
    this.rbStandardQuality = rbStandardQuality;
    this.rbSuperQuality = rbSuperQuality;
    this.rlRecordButton = rlRecordButton;
    this.sgRecordQuality = sgRecordQuality;
    this.sgScreenOrientation = sgScreenOrientation;
    this.switchToggleFloatWindow = switchToggleFloatWindow;
    this.switchToggleNotification = switchToggleNotification;
    this.switchToggleVoice = switchToggleVoice;
    this.titlebar = titlebar;
    this.tvRecordingTime = tvRecordingTime;
    this.tvdesc1 = tvdesc1;
    this.tvdesc2 = tvdesc2;
    this.tvdesc3 = tvdesc3;
    this.tvtitle1 = tvtitle1;
    this.tvtitle2 = tvtitle2;
    this.tvtitle3 = tvtitle3;
    this.vRecordingContainer = vRecordingContainer;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only lends layout
   * parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ScFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type. The layout id decides which binding the
    // library constructs.
    return ViewDataBinding.<ScFragmentRecordBinding>inflateInternal(inflater, R.layout.sc_fragment_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ScFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScFragmentRecordBinding>inflateInternal(inflater, R.layout.sc_fragment_record, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static ScFragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of an sc_fragment_record hierarchy, because
    // the layout id chooses the binding built.
    return (ScFragmentRecordBinding)bind(component, view, R.layout.sc_fragment_record);
  }
}
