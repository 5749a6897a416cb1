/*
 * Room DAO for two tables: RecordTab rows are listed by relation, inserted, updated as a whole by
 * id and deleted by id; CATEGORY_TABLE rows are inserted and read back as names or full rows.
 */
package app.db.records;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DataAccess {

    /**
     * Rows come highest id first; a relation with no rows gives an empty list.
     */
    @Query("SELECT * FROM RecordTab WHERE relation = :relation order by id DESC")
    List<RecordTab> getRecordsByRelation(String relation);

    /**
     * Every column is overwritten, so a caller changing one field must pass the current values of
     * all the others.
     */
    @Query("UPDATE RecordTab SET  name= :name, relation= :relation,  image1= :image1,image1_type= :image1Type, image2= :image2,image2_type= :image2Type, image3= :image3,image3_type= :image3Type, image4= :image4,image4_type= :image4Type,pdf_image1= :pdfImage1,pdf_image2= :pdfImage2,pdf_image3= :pdfImage3,pdf_image4= :pdfImage4 WHERE id = :id")
    public abstract void updateRecord(int id, String name, String relation,
                                      String image1, String image1Type,
                                      String image2, String image2Type,
                                      String image3, String image3Type,
                                      String image4, String image4Type,
                                      String pdfImage1, String pdfImage2,
                                      String pdfImage3, String pdfImage4
    );

    /**
     * Returns the new row's rowid.
     */
    @Insert
    public abstract Long insertRecord(RecordTab record);

    @Query("DELETE FROM RecordTab where id=:id")
    public abstract void deleteById(int id);


    @Query("SELECT categoryName FROM CATEGORY_TABLE")
    public abstract List<String> getCategoryNames();

    /**
     * If the insert breaks a unique constraint, ABORT makes it throw rather than replace the
     * existing category.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract Long insertCategory(CategoryTable categoryTable);

    @Query("SELECT * FROM CATEGORY_TABLE")
    public abstract List<CategoryTable> getAllCategories();

}
