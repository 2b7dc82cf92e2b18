/*
 * Shows a weekly recipe: each Recipe row has a weekday label and a nested RecyclerView grid of
 * that day's foods. Every bind builds a fresh RecipeDayAdapter and GridLayoutManager for the
 * nested list. A day with 1, 2 or 4 foods uses two columns and any other count uses three. Tapping
 * a food opens an image preview of all that day's foods, starting at the one tapped, with each URL
 * made from Constant.getBaseUrl() and the food's relative path.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Recipe;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecipeAdapter extends CommonAdapter<Recipe> {

  public RecipeAdapter(Context context, List<Recipe> data) {
    super(context, R.layout.item_recipe, data);
  }

  @Override
  protected void convert(ViewHolder holder, Recipe recipe, int position) {
    holder.setText(R.id.tv_week, recipe.getWeek());
    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
    recyclerView.setFocusable(true);
    final List<Recipe.Food> foods = recipe.getInfo();
    // getInfo must not return null, since size is called on it directly. An empty list is handled
    // just below.
    int size = foods.size();
    // A day with no foods clears this row's adapter and returns before any layout manager is set.
    if (size == 0) {
      recyclerView.setAdapter(null);
      return;//无数据
    }
    RecipeDayAdapter adapter = null;
    // 1, 2 and 4 foods use the two-column layout and 3, 5 or more use three, so 4 foods form a 2x2
    // grid and 5 foods fill a row of 3 plus a row of 2.
    if ( size == 2 || size == 1||size==4 ) {
      adapter = new RecipeDayAdapter(mContext, R.layout.item_day_recipe_two_column, foods);
      recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    } else {
      recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
      adapter = new RecipeDayAdapter(mContext, R.layout.item_day_recipe_three_column, foods);
    }
    // Each bind replaces both the adapter and the layout manager, so a recycled row never keeps an
    // earlier day's foods.
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Names and URLs are rebuilt from foods on every tap, in grid order, so the tapped
        // position indexes both lists the same way.
        List<String> nameList = new ArrayList<String>();
        List<String> urlList = new ArrayList<String>();
        for (Recipe.Food food : foods) {
          nameList.add(food.getFoodName());
          urlList.add(Constant.getBaseUrl() + food.getFoodUrl());
        }
        JumpUtils.gotoPreviewImageActivity(mContext, urlList, nameList, position);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
      }
    });
  }

  /**
   * An inner, non-static class, so each instance keeps a reference to the enclosing RecipeAdapter.
   * It binds one food cell with the thumbnail from the base URL plus foodUrl and the food's name.
   */
  public class RecipeDayAdapter extends CommonAdapter<Recipe.Food> {

    public RecipeDayAdapter(Context context, int layoutId, List<Recipe.Food> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Recipe.Food food, int position) {
      ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + food.getFoodUrl(), holder.getView(R.id.iv_thumbnail));
      holder.setText(R.id.tv_room_name, food.getFoodName());
    }
  }

}
