/*
 * Exposes the eleven named views of the sc_dlg_add_caption layout. These are an EditText for the
 * caption text, two TextViews labelled for start and end time, and, for each of the start and end
 * time, four EditTexts for hours, minutes, seconds and milliseconds. An instance is obtained
 * either by inflating the layout through an inflate overload or by wrapping an existing view with
 * bind. Overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component. The fields only hold view references; nothing here reads, parses or checks
 * the entered text.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ScDlgAddCaptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCaptionContent;

  @NonNull
  public final EditText etEndHours;

  @NonNull
  public final EditText etEndMillSeconds;

  @NonNull
  public final EditText etEndMinutes;

  @NonNull
  public final EditText etEndSeconds;

  @NonNull
  public final EditText etStartHours;

  @NonNull
  public final EditText etStartMillSeconds;

  @NonNull
  public final EditText etStartMinutes;

  @NonNull
  public final EditText etStartSeconds;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The eleven views must be passed alphabetically by field name, so the end-time fields come
   * before the start-time ones and the two TextViews come last; swapping any two EditText
   * arguments would silently hand a caller the wrong field, because every one of them has the same
   * type.
   */
  protected ScDlgAddCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCaptionContent, EditText etEndHours, EditText etEndMillSeconds,
      EditText etEndMinutes, EditText etEndSeconds, EditText etStartHours,
      EditText etStartMillSeconds, EditText etStartMinutes, EditText etStartSeconds,
      TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaptionContent = etCaptionContent;
    this.etEndHours = etEndHours;
    this.etEndMillSeconds = etEndMillSeconds;
    this.etEndMinutes = etEndMinutes;
    this.etEndSeconds = etEndSeconds;
    this.etStartHours = etStartHours;
    this.etStartMillSeconds = etStartMillSeconds;
    this.etStartMinutes = etStartMinutes;
    this.etStartSeconds = etStartSeconds;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ScDlgAddCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the dialog content.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgAddCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both the inflated XML and the binding type built for it.
    return ViewDataBinding.<ScDlgAddCaptionBinding>inflateInternal(inflater, R.layout.sc_dlg_add_caption, root, attachToRoot, component);
  }

  @NonNull
  public static ScDlgAddCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDlgAddCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog root gets no container layout parameters.
    return ViewDataBinding.<ScDlgAddCaptionBinding>inflateInternal(inflater, R.layout.sc_dlg_add_caption, null, false, component);
  }

  @NonNull
  public static ScDlgAddCaptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDlgAddCaptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id to the base bind and narrows the result to this type.
    return (ScDlgAddCaptionBinding)bind(component, view, R.layout.sc_dlg_add_caption);
  }
}
