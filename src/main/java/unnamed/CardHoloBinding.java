package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cybevel.holo2.exposed.HoloView;

/**
 * Holds a MaterialCardView and a HoloView from the layout. It has no variables, so nothing is
 * bound.
 */
public abstract class CardHoloBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final HoloView holoView;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * paramInt goes to ViewDataBinding as the number of observed fields.
   */
  public CardHoloBinding(Object paramObject, View paramView, int paramInt, MaterialCardView paramMaterialCardView, HoloView paramHoloView)
  {
    super(paramObject, paramView, paramInt);
    this.cardView = paramMaterialCardView;
    this.holoView = paramHoloView;
  }
}
