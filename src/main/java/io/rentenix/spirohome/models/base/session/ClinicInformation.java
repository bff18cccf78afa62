package io.rentenix.spirohome.models.base.session;

/**
 * Clinic details the server may attach to a test under "clinicInformation"; the app only carries
 * it along.
 */
public class ClinicInformation {
}
