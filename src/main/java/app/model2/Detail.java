/*
 * Mutable holder for a note and contact fields. Lombok generates a no-argument constructor and a
 * getter and setter for every field. toString joins decoded label fragments with each field value,
 * wrapping each value in single quotes.
 */
package app.model2;

import app.text.StringCipher;
import com.mv.bl.StringDecoder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

  @NoArgsConstructor
  @Getter
  @Setter
  public class Detail {
    private String note;
    private String  city;
    private String zip;
    private String fax;
    private String email;
    private String address;
    private String phone;
    private String country;

    /**
     * Sets only the note; every other field stays null until its setter is called.
     */
    public Detail(String note) {
      this.note = note;
    }

    @Override
    public String toString() {
      // A field that was never set prints as null inside its quotes, because Java string
      // concatenation turns null into the text null.
      return StringDecoder.decode(new byte[]{}, 124) + note + "'"
              + StringCipher.decode(new byte[]{}, 56) + city + "'"
              + StringDecoder.decode(new byte[]{}, 74)
              + zip + "'"
              + StringCipher.decode(new byte[]{}, 119) + fax + "'"
              + StringDecoder.decode(new byte[]{}, 193) + email + "'"
              + StringDecoder.decode(new byte[]{}, 134) + address
              + "'" + StringDecoder.decode(new byte[]{}, 15)
              + phone + "'"
              + StringCipher.decode(new byte[]{}, 49) + country + "'}";
    }
  }
