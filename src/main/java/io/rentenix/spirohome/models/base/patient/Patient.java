/*
 * Holds one patient's profile as a Realm-stored object whose fields Gson maps to the JSON keys
 * named on each field. Besides plain accessors, it turns stored codes into display text by looking
 * up a string resource named after the code. It maps gender and ethnicity codes onto the
 * prediction library's enums and derives an age in quarter years from the birthdate string.
 * setPatientId keeps patientId and the _id primary key equal.
 */
package io.rentenix.spirohome.models.base.patient;

import android.content.Context;

import com.example.glipredicted.PredictedValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.definition.Ethnicity;
import io.rentenix.spirohome.definition.Gender;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Patient extends RealmObject {
  @Expose
  @SerializedName("patientId")
  private String patientId;
  /**
   * Primary key; setPatientId writes the same value here.
   */
  @Expose
  @SerializedName("_id")  //serialize edilebilir
  @PrimaryKey
  private String _id;
  @Expose
  @SerializedName("email")
  private String email;
  @Expose
  @SerializedName("password")
  private String password;
  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("surname")
  private String surname;
  @Expose
  @SerializedName("birthdate")
  private String birthdate;
  @Expose
  @SerializedName("gender")
  private String gender;
  @Expose
  @SerializedName("ethnicity")
  private String ethnicity;
  @Expose
  @SerializedName("height")
  private float height;
  @Expose
  @SerializedName("weight")
  private float weight;
  @Expose
  @SerializedName("diagnosis")
  private String diagnosis;
  /**
   * Starts false in the constructor.
   */
  @Expose
  @SerializedName("isSyncAvailable")
  private boolean isSyncAvailable;
  @Expose
  @SerializedName("activeSurveyTemplateIds")
  private RealmList<String> activeSurveyTemplateIds;

  public Patient() {
    isSyncAvailable = false;
  }


  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }


  public String getPatientId() {
    return patientId;
  }

  public void setPatientId(String patientId) {
    this._id = patientId;
    this.patientId = patientId;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSurname() {
    return surname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public String getBirthdate() {
    return birthdate;
  }

  /**
   * Age is whole years plus the month difference over twelve, rounded up to the next quarter year.
   * birthdate must hold a four-digit year in characters 0-3 and a two-digit month in characters
   * 5-6. Any parse failure is rethrown wrapped in a new Exception.
   */
  public float getAge() throws Exception{
    int yearNow, monthNow, year, month;
    float age;

    try{
      SimpleDateFormat simpleDateFormatYearNow = new SimpleDateFormat("yyyy", Locale.getDefault());
      SimpleDateFormat simpleDateFormatMonthNow = new SimpleDateFormat("MM", Locale.getDefault());

      // Current year and month come from the device clock, formatted with the default locale.
      yearNow = Integer.parseInt(simpleDateFormatYearNow.format(new Date()));
      monthNow = Integer.parseInt(simpleDateFormatMonthNow.format(new Date()));

      year = Integer.parseInt(this.birthdate.substring(0, 4));
      month = Integer.parseInt(this.birthdate.substring(5, 7));

      // For example, 34 years apart with birth month 8 and current month 3 gives 34 - 5/12 =
      // 33.583.
      age = yearNow - year;
      age += ((float)(monthNow - month)/12);

    }catch (Exception e){
      throw new Exception(e);
    }

    // The fractional part picks the quarter to round up to. 33.583 has 0.583, which falls in
    // (0.50, 0.75], so the age becomes 33.75.
    float temp = age % 1;

    if (temp == 0.0f) //yuvarlamaya gerek yok
      return age;

    // A fraction of 0.25 or less, such as 0.083, rounds up to .25.
    if (temp <= 0.25){
      age = age + (0.25f - temp);
      return age;
    }

    if (temp > 0.25 && temp <= 0.50){
      age = age + (0.50f - temp);
      return age;
    }

    if (temp > 0.50 && temp <= 0.75){
      age = age + (0.75f - temp);
      return age;
    }
    // Fractions above 0.75 round up to the next whole year.
    return age + (1f - temp);
  }

  public void setBirthdate(String birthdate) {
    this.birthdate = birthdate;
  }

  public String getGender() {
    return gender;
  }

  /**
   * getIdentifier returns 0 when no string resource is named after the gender code. getString then
   * throws, and the raw code is logged and returned instead.
   */
  public String getGenderText() {
    Context c = ApplicationClass.getContext();
    int str_code = c.getResources().getIdentifier(gender, "string", c.getPackageName());

    try{
      return c.getString(str_code);
    }catch(Exception e){
      Logger.logCatchError(e);
      return gender;
    }
  }

  /**
   * Any code other than the name of Gender.MALE maps to FEMALE.
   */
  public PredictedValue.Gender getGenderCode() {
    if (gender.equals(Gender.MALE.name()))
      return PredictedValue.Gender.MALE;
    else
      return PredictedValue.Gender.FEMALE;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getEthnicity() {
    return ethnicity;
  }

  /**
   * Same resource lookup and raw-code fallback as getGenderText, keyed by the ethnicity code.
   */
  public String getEthnicityText() {
    Context c = ApplicationClass.getContext();
    int str_code = c.getResources().getIdentifier(ethnicity, "string", c.getPackageName());

    try{
      return c.getString(str_code);
    }catch(Exception e){
      Logger.logCatchError(e);
      return ethnicity;
    }
  }

  /**
   * Compares the stored code with Ethnicity enum names; an unmatched code yields Other.
   */
  public PredictedValue.Ethnic getEthnicityCode() {
    if (ethnicity.equals(Ethnicity.CAUC.name()))
      return PredictedValue.Ethnic.Caucasian;
    else if (ethnicity.equals(Ethnicity.AFRI.name()))
      return PredictedValue.Ethnic.AfricanAmericans;
    else if (ethnicity.equals(Ethnicity.SOAS.name()))
      return PredictedValue.Ethnic.SouthEastAsians;
    else if (ethnicity.equals(Ethnicity.NOAS.name()))
      return PredictedValue.Ethnic.NorthEastAsians;
    else
      return PredictedValue.Ethnic.Other;
  }

  public void setEthnicity(String ethnicity) {
    this.ethnicity = ethnicity;
  }

  public float getHeight() {
    return height;
  }

  public void setHeight(float height) {
    this.height = height;
  }

  public float getWeight() {
    return weight;
  }

  public void setWeight(float weight) {
    this.weight = weight;
  }

  public String getDiagnosis() {
    return diagnosis;
  }

  /**
   * Same resource lookup and raw-code fallback as getGenderText, keyed by the diagnosis code.
   */
  public String getDiagnosisText() {
    Context c = ApplicationClass.getContext();
    int str_code = c.getResources().getIdentifier(diagnosis, "string", c.getPackageName());

    try{
      return c.getString(str_code);
    }catch(Exception e){
      Logger.logCatchError(e);
      return diagnosis;
    }
  }

  public void setDiagnosis(String diagnosis) {
    this.diagnosis = diagnosis;
  }

  public void setSyncAvailable(boolean syncAvailable) {
    isSyncAvailable = syncAvailable;
  }

  public boolean isSyncAvailable() {
    return isSyncAvailable;
  }

  public List<String> getActiveSurveyTemplateIds() {
    return activeSurveyTemplateIds;
  }

  public void setActiveSurveyTemplateIds(RealmList<String> activeSurveyTemplateIds) {
    this.activeSurveyTemplateIds = activeSurveyTemplateIds;
  }
}
