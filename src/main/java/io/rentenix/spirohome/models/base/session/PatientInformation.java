/*
 * Takes a copy of a patient's age, height and weight at construction for Gson to serialize. If
 * reading the age throws, the error is logged and age stays 0.
 */
package io.rentenix.spirohome.models.base.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.models.base.patient.Patient;

public class PatientInformation {
	@SerializedName("weight")
	@Expose
	private float weight;
	@SerializedName("age")
	@Expose
	private float age;
	@SerializedName("height")
	@Expose
	private float height;

	public PatientInformation(Patient patient) {
		try {
			this.age = patient.getAge();
		} catch (Exception e) {
			Logger.logCatchError(e);
		}
		this.height = patient.getHeight();
		this.weight = patient.getWeight();
	}

	public float getAge() {
		return age;
	}

	public float getHeight() {
		return height;
	}

	public float getWeight() {
		return weight;
	}
}
