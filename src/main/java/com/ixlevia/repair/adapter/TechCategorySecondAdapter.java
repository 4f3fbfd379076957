/*
 * Shows a two-level list. Type 1 rows are Level0Item groups with a title and an arrow that points
 * up when expanded and down when collapsed. Type 2 rows are Level1Item entries with only a title.
 * The item type decides both the layout and which class the entity is cast to in convert.
 */
package com.ixlevia.repair.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlevia.repair.model.Level0Item;
import com.ixlevia.repair.model.Level1Item;
import com.elleto.b2bautozimall.R;

import java.util.List;

public class TechCategorySecondAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TechCategorySecondAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts by these same numbers. An entity reporting type 1 must be a Level0Item and
        // one reporting type 2 a Level1Item, or the cast throws ClassCastException.
        addItemType(1, R.layout.mall_adapter_tech_category_group);
        addItemType(2, R.layout.mall_adapter_tech_category_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                Level0Item lv0 = (Level0Item) item;

                helper.setText(R.id.tv_title, lv0.title)
                        .setImageResource(R.id.iv_right, lv0.isExpanded() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
                // The arrow shows only while level is below levelMax. For example, level 1 with
                // levelMax 2 shows it, and level 2 with levelMax 2 removes it.
                helper.setGone(R.id.iv_right, lv0.mTechCategoryBean.level < lv0.mTechCategoryBean.levelMax);
                break;
            case 2:
                Level1Item lv1 = (Level1Item) item;
                helper.setText(R.id.tv_title, lv1.title);
                break;
            // Any other item type keeps its layout unbound.
            default:
                break;
        }
    }

}
