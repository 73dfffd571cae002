/*
 * Maps each message key of one resource bundle to a pair of static accessors. The first formats
 * the text right away for the current locale. The second returns a Localizable that keeps the key
 * and arguments and formats them only when its string is needed. Every accessor reads the one
 * shared holder, so all messages come from the bundle tied to this class. Both methods of a pair
 * must keep the same key and argument order to give the same text.
 */
package org.raltavio.jji;

import org.jvnet.localizer.Localizable;
import org.jvnet.localizer.ResourceBundleHolder;
import org.kohsuke.accmod.Restricted;
import org.kohsuke.accmod.restrictions.NoExternalUse;

/**
 * The NoExternalUse restriction limits callers to code of this module, and accmod's checks flag
 * uses from elsewhere.
 */
@Restricted(NoExternalUse.class)
public class Messages {

    /**
     * The holder is looked up once, when the class is initialised, from Messages.class, so the
     * bundle it serves is tied to this class. A new message needs its key in that bundle plus a
     * matching pair of methods here. The dotted key must be spelled exactly the same in both
     * methods.
     */
    private static final ResourceBundleHolder holder = ResourceBundleHolder.get(Messages.class);

    public static String site_not_up_to_date() {
        return holder.format("site.not.up.to.date");
    }
    /**
     * Builds no text now. The Localizable keeps the holder and key, so the string is made later in
     * whatever locale is current when it is rendered.
     */
    public static Localizable _site_not_up_to_date() {
        return new Localizable(holder, "site.not.up.to.date");
    }

    public static String deployment_build_marker() {
        return holder.format("deployment.build.marker");
    }
    public static Localizable _deployment_build_marker() {
        return new Localizable(holder, "deployment.build.marker");
    }

    public static String environment_type_required() {
        return holder.format("environment.type.required");
    }
    public static Localizable _environment_type_required() {
        return new Localizable(holder, "environment.type.required");
    }

    /**
     * arg0 and arg1 are passed to the pattern in that order. Swapping them at a call site swaps
     * them in the output without any error.
     */
    public static String cause_triggered_through(Object arg0, Object arg1) {
        return holder.format("cause.triggered.through", arg0, arg1);
    }
    public static Localizable _cause_triggered_through(Object arg0, Object arg1) {
        // The arguments are packed into an array in the same order as the format call above, so
        // the deferred and immediate forms give the same text for the same inputs.
        return new Localizable(holder, "cause.triggered.through", new Object[]{arg0, arg1});
    }

    public static String site_check_failed() {
        return holder.format("site.check.failed");
    }
    public static Localizable _site_check_failed() {
        return new Localizable(holder, "site.check.failed");
    }

    /**
     * The single argument goes to the pattern as is. This pairs with triggered_sync_of below, so a
     * caller can pass the same value whichever outcome happened.
     */
    public static String unable_to_trigger_sync_of(Object arg0) {
        return holder.format("unable.to.trigger.sync.of", arg0);
    }
    public static Localizable _unable_to_trigger_sync_of(Object arg0) {
        return new Localizable(holder, "unable.to.trigger.sync.of", new Object[]{arg0});
    }

    public static String no_sites_selected() {
        return holder.format("no.sites.selected");
    }
    public static Localizable _no_sites_selected() {
        return new Localizable(holder, "no.sites.selected");
    }

    public static String site_status_unknown() {
        return holder.format("site.status.unknown");
    }
    public static Localizable _site_status_unknown() {
        return new Localizable(holder, "site.status.unknown");
    }

    public static String manage_display_name() {
        return holder.format("manage.display.name");
    }
    public static Localizable _manage_display_name() {
        return new Localizable(holder, "manage.display.name");
    }

    public static String no_whitespaces_allowed() {
        return holder.format("no.whitespaces.allowed");
    }
    public static Localizable _no_whitespaces_allowed() {
        return new Localizable(holder, "no.whitespaces.allowed");
    }

    public static String site_tunnel_unsatisfied_link_error() {
        return holder.format("site.tunnel.unsatisfied.link.error");
    }
    public static Localizable _site_tunnel_unsatisfied_link_error() {
        return new Localizable(holder, "site.tunnel.unsatisfied.link.error");
    }

    public static String site_up_and_ready() {
        return holder.format("site.up.and.ready");
    }
    public static Localizable _site_up_and_ready() {
        return new Localizable(holder, "site.up.and.ready");
    }

    public static String site_license_issue() {
        return holder.format("site.license.issue");
    }
    public static Localizable _site_license_issue() {
        return new Localizable(holder, "site.license.issue");
    }

    public static String site_unregister_failed() {
        return holder.format("site.unregister.failed");
    }
    public static Localizable _site_unregister_failed() {
        return new Localizable(holder, "site.unregister.failed");
    }

    public static String jira_sync() {
        return holder.format("jira.sync");
    }
    public static Localizable _jira_sync() {
        return new Localizable(holder, "jira.sync");
    }

    public static String triggered_sync_of(Object arg0) {
        return holder.format("triggered.sync.of", arg0);
    }
    public static Localizable _triggered_sync_of(Object arg0) {
        return new Localizable(holder, "triggered.sync.of", new Object[]{arg0});
    }

    public static String site_tunnel_not_connected() {
        return holder.format("site.tunnel.not.connected");
    }
    public static Localizable _site_tunnel_not_connected() {
        return new Localizable(holder, "site.tunnel.not.connected");
    }

    public static String manage_description() {
        return holder.format("manage.description");
    }
    public static Localizable _manage_description() {
        return new Localizable(holder, "manage.description");
    }

    public static String site_get_url_failed() {
        return holder.format("site.get.url.failed");
    }
    public static Localizable _site_get_url_failed() {
        return new Localizable(holder, "site.get.url.failed");
    }

    /**
     * Takes one argument where cause_triggered_through takes two, so the two keys are not
     * interchangeable at a call site.
     */
    public static String cause_triggered_by(Object arg0) {
        return holder.format("cause.triggered.by", arg0);
    }
    public static Localizable _cause_triggered_by(Object arg0) {
        return new Localizable(holder, "cause.triggered.by", new Object[]{arg0});
    }

    /**
     * arg0 is passed as an Object without conversion, so a number such as 255 is formatted by the
     * pattern rather than at the call site.
     */
    public static String maximum_length(Object arg0) {
        return holder.format("maximum.length", arg0);
    }
    public static Localizable _maximum_length(Object arg0) {
        return new Localizable(holder, "maximum.length", new Object[]{arg0});
    }

    public static String site_not_recognised() {
        return holder.format("site.not.recognised");
    }
    public static Localizable _site_not_recognised() {
        return new Localizable(holder, "site.not.recognised");
    }

    public static String site_credentials_refused() {
        return holder.format("site.credentials.refused");
    }
    public static Localizable _site_credentials_refused() {
        return new Localizable(holder, "site.credentials.refused");
    }

    public static String site_not_found() {
        return holder.format("site.not.found");
    }
    public static Localizable _site_not_found() {
        return new Localizable(holder, "site.not.found");
    }

    /**
     * Unlike environment_type_required, which takes no argument, this key takes the rejected value
     * as arg0.
     */
    public static String invalid_environment_type(Object arg0) {
        return holder.format("invalid.environment.type", arg0);
    }
    public static Localizable _invalid_environment_type(Object arg0) {
        return new Localizable(holder, "invalid.environment.type", new Object[]{arg0});
    }

}
