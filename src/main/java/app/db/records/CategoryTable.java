/*
 * Maps one row of the Room table "category_table" to an entity holding a category id, a name and
 * an image URL, with a text form for logging.
 */
package app.db.records;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "category_table")
public class CategoryTable {

    // primary key and autoIncrement
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * This is an ordinary column kept apart from the generated key, and nothing here makes it
     * unique, so two rows can share one category id.
     */
    @ColumnInfo(name = "id_category")
    public int idCategory;

    @ColumnInfo(name = "categoryName")
    public String categoryName;

    @ColumnInfo(name = "categoryImage_url")
    public String categoryImageUrl;



    @NonNull
    @Override
    public String toString() {
        return "CategoryTable{" +
                "id=" + id +
                ", id_category=" + idCategory +
                ", categoryName='" + categoryName + '\'' +
                ", categoryImageUrl='" + categoryImageUrl + '\'' +
                '}';
    }
}
