/*
 * Exposes four views of the sc_activity_feedback layout as typed final fields: a
 * TTExpressBannerView, a Button and two EditTexts. It also supplies inflate and bind factories for
 * that layout. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass R.layout.sc_activity_feedback to
 * ViewDataBinding, and the concrete subclass sets the fields once through the protected
 * constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;
import com.solneto.xbqad.csj.TTExpressBannerView;

public abstract class ScActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TTExpressBannerView adview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  /**
   * The views arrive in the order adview, btnSubmit, editContent, editTitle, and each is stored in
   * a final field, so a binding never switches views.
   */
  protected ScActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTExpressBannerView adview, Button btnSubmit, EditText editContent, EditText editTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adview = adview;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.editTitle = editTitle;
  }

  @NonNull
  public static ScActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged, so attaching
    // is left to the caller's flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScActivityFeedbackBinding>inflateInternal(inflater, R.layout.sc_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ScActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root must be attached by the
    // caller, for example with setContentView.
    return ViewDataBinding.<ScActivityFeedbackBinding>inflateInternal(inflater, R.layout.sc_activity_feedback, null, false, component);
  }

  @NonNull
  public static ScActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Intended for a view inflated from sc_activity_feedback; the layout id selects the binding,
    // and the result is cast to this type.
    return (ScActivityFeedbackBinding)bind(component, view, R.layout.sc_activity_feedback);
  }
}
