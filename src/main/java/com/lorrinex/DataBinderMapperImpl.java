/*
 * Turns a layout resource id into a data-binding object for this module's thirteen data-bound
 * layouts. The layout id is first translated to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id, checks the root view's
 * tag and builds the matching binding class. getLayoutId goes the other way, from tag to layout
 * id, through TagLayoutIds. Layouts that are not in these tables give null or 0, so other mappers
 * can handle them. The two static tables, the constants and the switch cases must all list the
 * same layouts.
 */
package com.lorrinex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddRecordBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CountryCodeBindingImpl;
import app.databinding.DocumentPageBindingImpl;
import app.databinding.ImageViewerBindingImpl;
import app.databinding.OtpSetBindingImpl;
import app.databinding.OtpVerifyBindingImpl;
import app.databinding.PdfViewerBindingImpl;
import app.databinding.ProductEntryBindingImpl;
import app.databinding.RecordItemBinding;
import app.databinding.RecordListBindingImpl;
import app.databinding.UserCardBinding;
import app.databinding.WebViewBindingImpl;

import com.frenzin.docstore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts, by layout resource id or by root tag, to their binding
 * classes. Other modules' bindings are reached through the mappers that collectDependencies()
 * returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYADDRECORD = 1;

  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYOTP = 4;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 5;

  private static final int LAYOUT_ACTIVITYRECORD = 6;

  private static final int LAYOUT_ACTIVITYSETPIN = 7;

  private static final int LAYOUT_ACTIVITYVIEWDOCUMENT = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_DIALOGADDRECORD = 10;

  private static final int LAYOUT_ITEMCATEGORY = 11;

  private static final int LAYOUT_ITEMLIST = 12;

  private static final int LAYOUT_ITEMUSERLIST = 13;

  /**
   * The capacity of 13 equals the number of puts below. Keys are R.layout values and values are
   * the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_record, LAYOUT_ACTIVITYADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pin, LAYOUT_ACTIVITYSETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_document, LAYOUT_ACTIVITYVIEWDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_record, LAYOUT_DIALOGADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_userlist, LAYOUT_ITEMUSERLIST);
  }

  // Creates the binding for a single inflated layout, checking its layout tag first
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_list gives 12, which selects the LAYOUT_ITEMLIST case and a
    // RecordItemBinding. A layout id from another module gives 0, skips the whole block and ends
    // in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Layout inflation puts a tag on the root of a data-bound layout, so a known layout whose
      // root has no tag cannot be bound. That case throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs a layout with a binding class whose name need not match the layout's name
      // (activity_login builds CountryCodeBindingImpl). Changing a pairing means editing the case,
      // not renaming a file.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRECORD: {
          // Calling equals on the literal means a non-String tag simply fails the match and
          // reaches the throw below.
          if ("layout/activity_add_record_0".equals(tag)) {
            return new ProductEntryBindingImpl(component, view);
          }
          // A tag from a different layout, or a different variant of this one, is rejected here
          // and the tag received is put in the message.
          throw new IllegalArgumentException("The tag for activity_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEW: {
          if ("layout/activity_image_view_0".equals(tag)) {
            return new ImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new CountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new OtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new PdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPIN: {
          if ("layout/activity_set_pin_0".equals(tag)) {
            return new OtpSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWDOCUMENT: {
          if ("layout/activity_view_document_0".equals(tag)) {
            return new DocumentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRECORD: {
          if ("layout/dialog_add_record_0".equals(tag)) {
            return new AddRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new RecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_userlist_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_userlist is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout either
    // returns a binding or throws above.
    return null;
  }

  // No layout here uses merged roots, so this only validates the tag
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. The other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for every input that does not throw, including known layouts whose tag is
    // present.
    return null;
  }

  // Resolves a layout tag to its layout resource id, 0 if unknown
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are the same tag strings that getDataBinder() compares against. A tag absent from the map comes
    // back as null.
    Integer tmpVal = TagLayoutIds.tagLayoutIds.get(tag);
    // Unboxes a found value. A tag absent from the map gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a one-element list holding the base-adapters mapper. Layouts this class answers with
   * null or 0 can then be resolved by that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table of getDataBinder(): tag string to R.layout id. Each key must equal the tag tested
   * in the matching case of getDataBinder(), or getLayoutId() and getDataBinder() will disagree
   * about that layout.
   */
  public static class TagLayoutIds {
    /**
     * The capacity of 13 matches the puts below. The values are the same R.layout ids used as keys
     * in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(13);

    static {
      tagLayoutIds.put("layout/activity_add_record_0", R.layout.activity_add_record);
      tagLayoutIds.put("layout/activity_image_view_0", R.layout.activity_image_view);
      tagLayoutIds.put("layout/activity_login_0", R.layout.activity_login);
      tagLayoutIds.put("layout/activity_otp_0", R.layout.activity_otp);
      tagLayoutIds.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      tagLayoutIds.put("layout/activity_record_0", R.layout.activity_record);
      tagLayoutIds.put("layout/activity_set_pin_0", R.layout.activity_set_pin);
      tagLayoutIds.put("layout/activity_view_document_0", R.layout.activity_view_document);
      tagLayoutIds.put("layout/activity_webview_0", R.layout.activity_webview);
      tagLayoutIds.put("layout/dialog_add_record_0", R.layout.dialog_add_record);
      tagLayoutIds.put("layout/item_category_0", R.layout.item_category);
      tagLayoutIds.put("layout/item_list_0", R.layout.item_list);
      tagLayoutIds.put("layout/item_userlist_0", R.layout.item_userlist);
    }
  }
}
