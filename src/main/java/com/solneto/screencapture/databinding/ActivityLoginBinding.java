/*
 * Exposes the six id-bearing views of the activity_login layout as final fields and offers static
 * ways to get a binding for that layout. The inflate overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate
 * R.layout.activity_login through ViewDataBinding. bind wraps a view that is already inflated. A
 * concrete subclass passes the looked-up views to the constructor.
 */
package com.solneto.screencapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solneto.screencapture.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView btnGoRegister;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox ckbReadPrivacyAlready;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Subclasses pass in views already found in the inflated tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView btnGoRegister, Button btnLogin, CheckBox ckbReadPrivacyAlready,
      EditText etPassword, EditText etPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnGoRegister = btnGoRegister;
    this.btnLogin = btnLogin;
    this.ckbReadPrivacyAlready = ckbReadPrivacyAlready;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: a non-null root with attachToRoot false only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of an activity_login
    // layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
