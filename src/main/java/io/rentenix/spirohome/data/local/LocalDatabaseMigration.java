/*
 * Migrates the Realm schema using steps keyed on the stored version, each applied when oldVersion
 * is old enough, so an old database runs every later step in order. Version 4 first has its
 * reminder rows cleared. Anything below 11 gains the two survey tables and a survey-template id
 * list on Patient. Anything below 3161 gains Patient.isSyncAvailable.
 */
package io.rentenix.spirohome.data.local;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Objects;

public class LocalDatabaseMigration implements RealmMigration {
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();
    if (oldVersion == 4) {
      realm.delete("ReminderRealmObject");
    }

    // Migrate to version 11: add survey tables
    if (oldVersion < 11) {
      schema.create("SurveyTemplatesForLocal")
          .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("templates", String.class);

      schema.create("SurveyForLocal")
          .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("synchronizationStatus", String.class)
          .addField("surveyAnswers", String.class)
          .addField("sessionId", String.class)
          .addField("answerDate", String.class)
          .addField("isAnswerCompleted", Boolean.class, FieldAttribute.REQUIRED);

      // Adding fields needs the existing Patient schema; requireNonNull fails the migration at
      // once if it is absent.
      RealmObjectSchema patientSchema = schema.get("Patient");
      Objects.requireNonNull(patientSchema);
      patientSchema.addRealmListField("activeSurveyTemplateIds", String.class);

    }

    if (oldVersion < 3161) {
      RealmObjectSchema patientSchema = schema.get("Patient");
      Objects.requireNonNull(patientSchema);
      patientSchema.addField("isSyncAvailable", boolean.class);
    }

  }
}
