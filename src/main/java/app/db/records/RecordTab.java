/*
 * Maps one row of the Room table "RecordTab" to an entity. Each row holds a name, a relation, four
 * image slots each paired with a type column, and four separate PDF image columns. Room fills
 * every field directly, and toString prints them all.
 */
package app.db.records;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Every persisted field is an int or a String, so a whole row can go through Java serialization
 * with no custom handling.
 */
@Entity(tableName = "RecordTab")
public class RecordTab implements Serializable {
    
    // primary key and autoIncrement
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "relation")
    public String relation;

    /**
     * Slot n's value lives in imageN and its type in imageNType. Only naming ties the two fields
     * together, so code that writes a slot must set both.
     */
    @ColumnInfo(name = "image1")
    public String image1;

    @ColumnInfo(name = "image1_type")
    public String image1Type;

    @ColumnInfo(name = "image2")
    public String image2;

    @ColumnInfo(name = "image2_type")
    public String image2Type;

    @ColumnInfo(name = "image3")
    public String image3;

    @ColumnInfo(name = "image3_type")
    public String image3Type;

    @ColumnInfo(name = "image4")
    public String image4;

    @ColumnInfo(name = "image4_type")
    public String image4Type;

    @ColumnInfo(name = "pdf_image1")
    public String pdfImage1;

    @ColumnInfo(name = "pdf_image2")
    public String pdfImage2;

    @ColumnInfo(name = "pdf_image3")
    public String pdfImage3;

    @ColumnInfo(name = "pdf_image4")
    public String pdfImage4;

    @NonNull
    @Override
    public String toString() {
        // The PDF fields are labelled pdfimage_one to pdfimage_four here, while their columns are
        // named pdf_image1 to pdf_image4, so log output does not match the column names.
        return "RecordTab{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", relation='" + relation + '\'' +
                ", image1='" + image1 + '\'' +
                ", image1_type='" + image1Type + '\'' +
                ", image2='" + image2 + '\'' +
                ", image2_type='" + image2Type + '\'' +
                ", image3='" + image3 + '\'' +
                ", image3_type='" + image3Type + '\'' +
                ", image4='" + image4 + '\'' +
                ", image4_type='" + image4Type + '\'' +
                ", pdfimage_one='" + pdfImage1 + '\'' +
                ", pdfimage_two='" + pdfImage2 + '\'' +
                ", pdfimage_three='" + pdfImage3 + '\'' +
                ", pdfimage_four='" + pdfImage4 + '\'' +
                '}';
    }
}
