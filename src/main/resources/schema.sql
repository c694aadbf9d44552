-- PCS tables. Every statement is idempotent, so the script runs at every start.
-- Each area keeps its tables under its own heading.

-- ===== Purchase plans, PO lines, logistics bills, unload costs =====
CREATE TABLE IF NOT EXISTS pcs_po_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    spec_name VARCHAR(255),
    sku_type INT,
    quantity INT,
    unit_price DECIMAL(18, 4),
    package_num INT,
    line_status INT DEFAULT 1,
    is_delete INT DEFAULT 0,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_line_po ON pcs_po_line (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pop_code VARCHAR(64) UNIQUE,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    supplier_id BIGINT,
    supplier_email VARCHAR(255),
    warehouse_code VARCHAR(64),
    pop_status VARCHAR(32),
    flower_flag INT DEFAULT 0,
    task_code VARCHAR(64),
    operator_id BIGINT,
    operator_name VARCHAR(64),
    push_via INT DEFAULT 0,
    via_info VARCHAR(255),
    warn_flag INT DEFAULT 0,
    waste_mailed INT DEFAULT 0,
    total_quantity INT,
    received_quantity INT,
    planed_receive_date DATE,
    receive_time TIMESTAMP,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    update_time TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_po ON pcs_po_plan (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    po_line_id BIGINT,
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    sku_type INT,
    quantity INT,
    received_quantity INT DEFAULT 0,
    closed_quantity INT DEFAULT 0,
    waste_quantity INT DEFAULT 0,
    volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    line_status INT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_line_plan ON pcs_po_plan_line (po_plan_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    cost_type VARCHAR(32),
    amount DECIMAL(18, 4),
    currency VARCHAR(16),
    status INT,
    payment_request_id BIGINT,
    remark VARCHAR(500),
    operator_id BIGINT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_unload_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    total_volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    plan_cost DECIMAL(18, 4),
    real_cost DECIMAL(18, 4),
    time_consume INT,
    worker_number INT,
    unload_time_begin VARCHAR(32),
    unload_time_end VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_logistics_bill (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT,
    pop_code VARCHAR(64),
    po_id BIGINT,
    logistics_company VARCHAR(128),
    bill_no VARCHAR(64),
    bill_status INT,
    ship_date DATE,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- ===== Payments and finance =====
CREATE TABLE IF NOT EXISTS pcs_po_payment_request (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    request_code VARCHAR(64),
    supplier_id BIGINT,
    supplier_name_cn VARCHAR(255),
    ask_payment_date TIMESTAMP,
    company INT,
    company_name VARCHAR(255),
    payee VARCHAR(255),
    payee_bank_account VARCHAR(128),
    payee_open_account_bank VARCHAR(255),
    company_name_alias VARCHAR(128),
    swift_code VARCHAR(64),
    payee_address VARCHAR(512),
    receiving_bank_address VARCHAR(512),
    remark VARCHAR(1024),
    planed_payment_date TIMESTAMP,
    creator BIGINT,
    create_operator_name VARCHAR(128),
    gmt_create TIMESTAMP,
    gmt_modified TIMESTAMP,
    payment_status INT,
    payment_status_pre INT,
    total_amount DECIMAL(18, 4),
    currency_code VARCHAR(16),
    exchange_rate DECIMAL(18, 6),
    improve_info BOOLEAN,
    department_name VARCHAR(255),
    task_status INT,
    rmb_payment_amount DECIMAL(18, 4),
    actual_payment_date TIMESTAMP,
    finish_time TIMESTAMP,
    source_type INT
);
CREATE TABLE IF NOT EXISTS pcs_po_payment_request_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    request_id BIGINT NOT NULL,
    po_id BIGINT,
    po_code VARCHAR(64),
    payment_purpose VARCHAR(255),
    buyer_name VARCHAR(128),
    request_amount DECIMAL(18, 4),
    invoice_amount DECIMAL(18, 4),
    plan_total_amount DECIMAL(18, 4),
    need_total_amount DECIMAL(18, 4),
    pay_total_amount DECIMAL(18, 4),
    in_payment_amount DECIMAL(18, 4),
    to_pay_amount DECIMAL(18, 4),
    rmb_payment_amount DECIMAL(18, 4),
    task_status INT,
    tax_rate DECIMAL(10, 4),
    tax_amount DECIMAL(18, 4),
    tax_rate_name VARCHAR(64),
    kingdee_sync_status INT,
    stage INT,
    bill_date TIMESTAMP,
    excess_desc VARCHAR(512),
    planed_payment_date TIMESTAMP,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_payment_invoice (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    request_id BIGINT NOT NULL,
    request_detail_id BIGINT NOT NULL,
    invoice_code VARCHAR(128),
    invoice_amount DECIMAL(18, 4)
);
CREATE TABLE IF NOT EXISTS pcs_finance_payment (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT,
    po_code VARCHAR(64),
    payment_request_id BIGINT,
    payment_type INT,
    currency_code VARCHAR(16),
    payment_amount DECIMAL(18, 4),
    rmb_payment_amount DECIMAL(18, 4),
    fep_amount DECIMAL(18, 4),
    actual_payment_date TIMESTAMP,
    improve_info BOOLEAN,
    proc_inst_id INT,
    notify_status INT,
    remark VARCHAR(1024),
    gmt_create TIMESTAMP,
    gmt_modified TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_note_payable (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    note_payable_code VARCHAR(64),
    request_id BIGINT,
    supplier_id BIGINT,
    supplier_name_cn VARCHAR(255),
    currency_code VARCHAR(16),
    total_amount DECIMAL(18, 4),
    rmb_payment_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(1024),
    creator BIGINT,
    gmt_create TIMESTAMP,
    gmt_modified TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_note_payable_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    note_payable_id BIGINT NOT NULL,
    payment_request_detail_id BIGINT,
    po_code VARCHAR(64),
    po_id BIGINT,
    payment_purpose VARCHAR(255),
    invoice_amount DECIMAL(18, 4),
    rmb_payment_amount DECIMAL(18, 4),
    tax_amount DECIMAL(18, 4),
    tax_rate DECIMAL(10, 4),
    tax_rate_desc VARCHAR(64),
    ask_payment_date TIMESTAMP,
    task_status INT,
    kingdee_sync_status INT
);
CREATE TABLE IF NOT EXISTS pcs_po_note_payable_detail_invoice (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    note_payable_id BIGINT NOT NULL,
    note_payable_detail_id BIGINT NOT NULL,
    invoice_code VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS pcs_comm_audit_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    biz_type VARCHAR(64),
    biz_id BIGINT,
    node_name VARCHAR(128),
    auditor_id BIGINT,
    auditor_name VARCHAR(128),
    audit_status INT,
    remark VARCHAR(1024),
    gmt_create TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_base_tax_rate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tax_id VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255),
    tax_rate DECIMAL(10, 4),
    status INT,
    remark VARCHAR(512),
    gmt_create TIMESTAMP,
    gmt_modified TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_cost_center (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64),
    name VARCHAR(255),
    parent_id BIGINT,
    level INT,
    status INT
);
CREATE TABLE IF NOT EXISTS pcs_category_cost_center (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    category_id BIGINT,
    cost_center_id BIGINT NOT NULL,
    login_id BIGINT NOT NULL
);

-- ===== Production =====
CREATE TABLE IF NOT EXISTS prdc_recipe (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    sku_code VARCHAR(64) NOT NULL,
    job_type INT,
    work_hour DECIMAL(18, 4),
    is_split INT DEFAULT 0,
    warehouse_code VARCHAR(64),
    remark VARCHAR(500),
    create_operator_id BIGINT,
    create_operator_name VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_recipe_material (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    recipe_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL,
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS prdc_recipe_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    recipe_id BIGINT NOT NULL,
    operator_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_job (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) UNIQUE,
    recipe_id BIGINT,
    plan_status INT NOT NULL,
    job_type INT,
    sku_code VARCHAR(64) NOT NULL,
    sku_b_u VARCHAR(64),
    est_quantity INT NOT NULL,
    finished_quantity INT DEFAULT 0,
    finished_damaged_quantity INT DEFAULT 0,
    processing_amount INT DEFAULT 0,
    assigned_number INT,
    priority INT,
    warehouse_code VARCHAR(64),
    physical_warehouse_code VARCHAR(64),
    in_processing_warehouse INT,
    is_jit VARCHAR(8),
    est_done_date TIMESTAMP,
    est_start_date TIMESTAMP,
    planed_delivery_date VARCHAR(32),
    create_operator_id BIGINT,
    create_operator_name VARCHAR(64),
    confirm_operator_id BIGINT,
    confirm_operator_name VARCHAR(64),
    create_time TIMESTAMP,
    confirm_time TIMESTAMP,
    finish_time TIMESTAMP,
    reference_code VARCHAR(64),
    package_code VARCHAR(64),
    customer_code VARCHAR(64),
    customization INT DEFAULT 0,
    customization_content VARCHAR(1000),
    remark VARCHAR(1000),
    damage_remark VARCHAR(500),
    auto_complete VARCHAR(8),
    sales_country INT,
    sales_country_name VARCHAR(64),
    suite_id INT,
    suite_name VARCHAR(255),
    link_status INT,
    move_stock_done INT DEFAULT 0,
    transport_status INT
);
CREATE TABLE IF NOT EXISTS prdc_job_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    job_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    unit_quantity INT,
    quantity INT NOT NULL,
    occupy_quantity INT DEFAULT 0,
    real_consume_amount INT,
    warehouse_code VARCHAR(64),
    remark VARCHAR(500),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_job_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    job_id BIGINT NOT NULL,
    task_no INT NOT NULL,
    quantity INT,
    finished_quantity INT,
    damaged_quantity INT,
    status INT,
    start_time TIMESTAMP,
    finish_time TIMESTAMP,
    UNIQUE (job_id, task_no)
);
CREATE TABLE IF NOT EXISTS prdc_pre_job (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) UNIQUE,
    recipe_id BIGINT NOT NULL,
    sku_code VARCHAR(64),
    warehouse_code VARCHAR(64),
    physical_warehouse_code VARCHAR(64),
    quantity INT NOT NULL,
    status INT NOT NULL,
    channel VARCHAR(16),
    job_id BIGINT,
    job_code VARCHAR(64),
    close_reason VARCHAR(500),
    close_operator_id BIGINT,
    diff_alerted INT DEFAULT 0,
    est_done_date TIMESTAMP,
    remark VARCHAR(500),
    create_operator_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS prdc_pre_job_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pre_job_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL
);

-- ===== Certificates =====
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    cer_type VARCHAR(32),
    cer_size VARCHAR(32),
    category_id BIGINT,
    country_id BIGINT,
    is_common_use INT DEFAULT 0,
    margin_top VARCHAR(16),
    side_margin VARCHAR(16),
    line_height VARCHAR(16),
    create_user_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl_field_dic (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    field_code VARCHAR(64),
    field_type VARCHAR(32),
    dic_values VARCHAR(1024)
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    certificate_tpl_id BIGINT NOT NULL,
    field_dic_id BIGINT,
    name VARCHAR(128),
    name_cn VARCHAR(128),
    is_print INT,
    default_value VARCHAR(512),
    write_type INT,
    sort_order INT,
    font_size VARCHAR(16),
    show_type VARCHAR(16),
    position INT,
    ref_tpl_field_id BIGINT,
    translate_value_type INT,
    translate_append_type INT,
    create_user_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl_field_typeset (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tpl_field_id BIGINT NOT NULL,
    cer_size VARCHAR(32),
    cer_name VARCHAR(64),
    show_type INT
);
CREATE TABLE IF NOT EXISTS pcs_certificate_sku_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    field_name VARCHAR(128),
    field_code VARCHAR(64),
    field_type INT,
    sort_order INT
);
CREATE TABLE IF NOT EXISTS pcs_certificate_field (
    id INT AUTO_INCREMENT PRIMARY KEY,
    field_name VARCHAR(128),
    field_code VARCHAR(64),
    size4070 INT,
    size5070 INT,
    size6080 INT,
    is_print INT,
    show_type VARCHAR(32),
    default_value VARCHAR(512),
    write_type INT,
    sortorder INT,
    is_delete INT DEFAULT 0,
    sku_field_id INT,
    is_custom INT,
    is_system INT,
    print_font VARCHAR(16),
    creater VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    cer_size VARCHAR(32),
    is_import INT,
    is_has_tag INT,
    tag_img_path VARCHAR(512),
    creater VARCHAR(64),
    create_time TIMESTAMP,
    last_update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tag_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tag_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    field_id INT NOT NULL,
    field_value VARCHAR(1024),
    create_time TIMESTAMP,
    update_time TIMESTAMP,
    UNIQUE (sku_code, field_id)
);
CREATE TABLE IF NOT EXISTS pcs_sku_certificate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    cer_type VARCHAR(32) NOT NULL,
    cer_tpl_id BIGINT,
    cer_tpl_country_id BIGINT,
    cer_size VARCHAR(32),
    status INT DEFAULT 0,
    submit_time TIMESTAMP,
    cer_img_path VARCHAR(512),
    br_code_url VARCHAR(512),
    cert_generate_cer_code VARCHAR(64),
    pop_code VARCHAR(64),
    is_bom_sku INT,
    need_prod_date INT,
    print_mp_code INT,
    supplier_product_code VARCHAR(64),
    recipe_type VARCHAR(32),
    cosmetic_record_number VARCHAR(128),
    is_imported INT,
    is_has_tag INT,
    operator_name VARCHAR(64),
    create_time TIMESTAMP,
    last_update_time TIMESTAMP,
    UNIQUE (sku_code, cer_type)
);
CREATE TABLE IF NOT EXISTS pcs_sku_certificate_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_id BIGINT NOT NULL,
    tpl_field_id BIGINT,
    name VARCHAR(128),
    field_value VARCHAR(1024),
    sort_order INT
);
CREATE TABLE IF NOT EXISTS pcs_sku_certificate_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_id BIGINT,
    sku_code VARCHAR(64),
    cer_type VARCHAR(32),
    status INT,
    content VARCHAR(1024),
    operator_name VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_sku_cer_mp_code (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_generate_cer_code VARCHAR(64) NOT NULL UNIQUE,
    mp_code VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS pcs_cer_compare_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_id BIGINT,
    sku_code VARCHAR(64),
    cer_type VARCHAR(32),
    before_content CLOB,
    after_content CLOB,
    operator_name VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_executive_standard (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    standard_code VARCHAR(64) NOT NULL UNIQUE,
    standard_name VARCHAR(255),
    remark VARCHAR(512),
    create_user_id BIGINT,
    update_user_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP
);

-- ===== Labels, barcodes, pricing, SKU side tasks =====
CREATE TABLE IF NOT EXISTS pcs_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    create_time TIMESTAMP,
    create_operator_id BIGINT,
    create_operator_name VARCHAR(64),
    bind_sku_code VARCHAR(64),
    bind_sku_name VARCHAR(255),
    bind_time TIMESTAMP,
    unbind_time TIMESTAMP,
    upload_status INT,
    delete_time TIMESTAMP,
    delete_operator_id BIGINT
);
CREATE TABLE IF NOT EXISTS pcs_digit_label (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    label_barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64),
    status INT,
    release_version_id BIGINT,
    qr_pdf_path VARCHAR(512),
    operator_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP,
    publish_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_digit_label_version (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    label_id BIGINT NOT NULL,
    version_type INT,
    field_json CLOB,
    operator_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_digit_label_field_dict (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    field_code VARCHAR(64) NOT NULL UNIQUE,
    field_name VARCHAR(64),
    sort INT,
    config_json VARCHAR(1000)
);
MERGE INTO pcs_digit_label_field_dict (field_code, field_name, sort, config_json) KEY (field_code) VALUES
    ('productName', '产品名称', 1, '{"required":{"required":1}}'),
    ('brand', '品牌', 2, '{"required":{"required":1}}'),
    ('netContent', '净含量', 3, '{"required":{"required":1}}'),
    ('filingNo', '备案编号', 4, '{"show":{"productTypeList":[1]},"required":{"productTypeList":[1]}}'),
    ('registrationNo', '注册证号', 5, '{"show":{"productTypeList":[2]},"required":{"productTypeList":[2]}}'),
    ('producer', '生产企业', 6, '{"show":{"productSourceList":[1]}}'),
    ('origin', '原产国', 7, '{"show":{"productSourceList":[2]},"required":{"productSourceList":[2]}}'),
    ('importer', '进口代理商', 8, '{"show":{"productSourceList":[2]}}');
CREATE TABLE IF NOT EXISTS pcs_supplier_tag_apply (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    status INT,
    express_type INT,
    express_code VARCHAR(64),
    remark VARCHAR(512),
    create_operator_id BIGINT,
    create_time TIMESTAMP,
    operator_id BIGINT,
    finish_time TIMESTAMP,
    close_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_supplier_tag_apply_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    apply_id BIGINT NOT NULL,
    sku_code VARCHAR(64),
    apply_quantity INT
);
CREATE TABLE IF NOT EXISTS pcs_ladder_cost_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    batch_no VARCHAR(64),
    history_quantity INT,
    status INT,
    remark VARCHAR(512),
    create_user_id BIGINT,
    create_user_name VARCHAR(64),
    create_time TIMESTAMP,
    update_user_id BIGINT,
    update_user_name VARCHAR(64),
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_ladder_cost_group_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT NOT NULL,
    sku_id BIGINT,
    sku_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS pcs_ladder_cost_group_ladder (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT NOT NULL,
    min_quantity INT,
    ladder_price DECIMAL(18, 4)
);
CREATE TABLE IF NOT EXISTS pcs_sku_custom_bck (
    id INT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    custom_sku_code VARCHAR(64),
    custom_content VARCHAR(1000),
    status INT,
    applicant_id BIGINT,
    applicant_name VARCHAR(64),
    create_time TIMESTAMP,
    approver VARCHAR(64),
    remark VARCHAR(512),
    approve_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_sku_sync_ma_bang_result (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    success BOOLEAN,
    message VARCHAR(1000),
    sync_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_cl_ps (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64),
    content VARCHAR(1000),
    create_time TIMESTAMP
);

-- ===== Flower delivery =====
CREATE TABLE IF NOT EXISTS pcs_flower_delivery (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_id BIGINT,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name VARCHAR(255),
    delivery_day INT,
    delivery_times INT,
    send_date DATE,
    sales_number INT,
    sold_number INT,
    current_recipe_id BIGINT,
    cutoff_day INT,
    cutoff_time VARCHAR(32),
    useable_statue INT,
    recipe_id BIGINT,
    send_week_day INT,
    send_week_day_name VARCHAR(32),
    send_times INT,
    recipe VARCHAR(255),
    relate_sku VARCHAR(255),
    useable_state INT DEFAULT 0,
    cut_off_week_day INT,
    cut_off_time VARCHAR(32),
    is_stock_balance INT,
    safe_stock INT,
    producer INT,
    delivery_interval INT
);
CREATE TABLE IF NOT EXISTS pcs_flower_delivery_recipe (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    sku_name VARCHAR(255),
    recipe_id BIGINT,
    recipe_name VARCHAR(255),
    receive_day DATE,
    send_day DATE,
    cut_off_time TIMESTAMP,
    plan_quantity INT DEFAULT 0,
    sold_quantity INT DEFAULT 0,
    tmall_plan_quantity INT DEFAULT 0,
    tmall_sold_quantity INT DEFAULT 0,
    history_sold_quantity INT,
    tmall_history_sold_quantity INT,
    actual_send_quantity INT,
    should_send_quantity INT,
    useable_state INT DEFAULT 1,
    finish_state INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pcs_flower_recipe_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    recipe_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    quantity INT,
    useable_state INT DEFAULT 1
);
CREATE TABLE IF NOT EXISTS pcs_flower_recipe_material (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    phy_wh_code VARCHAR(64) NOT NULL,
    flower_code VARCHAR(64) NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    sku_name VARCHAR(255),
    quantity INT,
    file_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS pcs_flower_mon_capa_setting (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    phy_wh_code VARCHAR(64) NOT NULL,
    city_id INT NOT NULL,
    plan_date DATE NOT NULL,
    capacity_quantity INT DEFAULT 0,
    task_quantity INT DEFAULT 0,
    production_type INT,
    update_user VARCHAR(64),
    update_time TIMESTAMP,
    UNIQUE (sku_code, phy_wh_code, city_id, plan_date)
);
CREATE TABLE IF NOT EXISTS pcs_flower_monthly_capacity_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    setting_id BIGINT,
    sku_code VARCHAR(64),
    phy_wh_code VARCHAR(64),
    city_id INT,
    plan_date DATE,
    old_quantity INT,
    new_quantity INT,
    operator VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_flower (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_flower_code VARCHAR(64),
    phy_wh_code VARCHAR(64),
    supplier_id BIGINT,
    po_id BIGINT,
    status INT,
    expect_receive_time TIMESTAMP,
    receive_time TIMESTAMP,
    remark VARCHAR(500),
    create_user_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_flower_apply_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_flower_id BIGINT NOT NULL,
    apply_channel_code VARCHAR(64),
    apply_channel_name VARCHAR(255),
    delivery_type INT,
    freight DECIMAL(18, 4),
    adjust_amount DECIMAL(18, 4),
    receive_remark VARCHAR(500),
    deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pcs_po_flower_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_flower_id BIGINT NOT NULL,
    apply_channel_id BIGINT,
    apply_channel_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    sku_kind_desc VARCHAR(255),
    sku_specification VARCHAR(255),
    sku_min_unit_quantity INT,
    place_of_origin VARCHAR(64),
    place_of_origin_desc VARCHAR(255),
    sku_img_url VARCHAR(500),
    plan_sku_price DECIMAL(18, 4),
    plan_quantity INT,
    receive_sku_price DECIMAL(18, 4),
    receive_nondefective_quantity INT,
    receive_defective_quantity INT,
    receive_over_quantity INT,
    append_remark VARCHAR(500),
    receive_time TIMESTAMP,
    receive_user_id BIGINT,
    deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pcs_po_flower_monthly_budget (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    phy_wh_code VARCHAR(64) NOT NULL,
    budget_month VARCHAR(7) NOT NULL,
    apply_channel_code VARCHAR(64),
    budget_amount DECIMAL(18, 4),
    update_user VARCHAR(64),
    update_time TIMESTAMP
);

-- ===== Flower purchasing =====
CREATE TABLE IF NOT EXISTS pcs_purchase_flower (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name_cn VARCHAR(255),
    name_en VARCHAR(255),
    type INT,
    unit VARCHAR(32),
    unit_price DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    status INT,
    remark VARCHAR(500),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64) NOT NULL UNIQUE,
    supplier_name VARCHAR(255),
    contact VARCHAR(64),
    phone VARCHAR(64),
    address VARCHAR(500),
    status INT,
    remark VARCHAR(500),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_achievement (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    check_in_date DATE NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    channel_name VARCHAR(255),
    sale_type VARCHAR(16),
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    supplier_code VARCHAR(64),
    quantity INT,
    scrap_quantity INT,
    amount DECIMAL(18, 4) NOT NULL,
    flower_cost DECIMAL(18, 4),
    target_amount DECIMAL(18, 4),
    create_user VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_date DATE,
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    supplier_code VARCHAR(64),
    plan_quantity INT,
    unit_price DECIMAL(18, 4),
    plan_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_receive_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    receive_no VARCHAR(64),
    receive_date DATE,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    plan_id BIGINT,
    total_quantity INT,
    total_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_receive_order_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    receive_plan_id BIGINT NOT NULL,
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    purchase_flower_name_en VARCHAR(255),
    type INT,
    type_name VARCHAR(64),
    unit_price DECIMAL(18, 4),
    quality INT,
    use_channel INT,
    use_channel_name VARCHAR(255),
    item_channel_name VARCHAR(255),
    amount DECIMAL(18, 4),
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    sku_type INT NOT NULL,
    unit VARCHAR(32),
    specification VARCHAR(255),
    price DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    wh_code VARCHAR(64),
    valid_from DATE,
    valid_to DATE,
    status INT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_consumable_allot (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    sku_name_cn VARCHAR(255),
    wh_code VARCHAR(64),
    quantity INT,
    unit_price DECIMAL(18, 4),
    amount DECIMAL(18, 4),
    allot_year INT,
    allot_month VARCHAR(2),
    apply_user VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_consumable_import_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_name VARCHAR(255),
    wh_code VARCHAR(64),
    row_count INT,
    success_count INT,
    import_user VARCHAR(64),
    import_time TIMESTAMP,
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_purchase_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_no VARCHAR(64),
    wh_code VARCHAR(64),
    delivery_date DATE,
    supplier_code VARCHAR(64),
    channel_code VARCHAR(64),
    status INT,
    total_quantity INT,
    total_amount DECIMAL(18, 4),
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    accept_user VARCHAR(64),
    accept_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_purchase_order_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    sku_name_cn VARCHAR(255),
    unit VARCHAR(32),
    price DECIMAL(18, 4),
    quantity INT,
    amount DECIMAL(18, 4)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_actual_purchase (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    actual_date DATE NOT NULL,
    wh_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name_cn VARCHAR(255),
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    quantity INT,
    unit_price DECIMAL(18, 4),
    amount DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    create_user VARCHAR(64),
    create_time TIMESTAMP
);

-- ===== Stand-in: merchandise system (stubs/com/ixdeto/pegasus/merchandise) =====
CREATE TABLE IF NOT EXISTS mdse_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    category_id BIGINT,
    brand_name_cn VARCHAR(255),
    supplier_id BIGINT,
    sale_price DECIMAL(18, 4),
    cost_price DECIMAL(18, 4),
    product_type INT,
    product_source INT,
    status INT
);
CREATE TABLE IF NOT EXISTS mdse_sku_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT
);
CREATE TABLE IF NOT EXISTS mdse_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    email VARCHAR(255)
);
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS price_update_time TIMESTAMP;
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS first_level_category_name VARCHAR(255);
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS second_level_category_name VARCHAR(255);
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS category_name VARCHAR(255);
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS whether_consignment INT;
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS cross_border_flag INT;
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS buyer_name VARCHAR(255);
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS buyer_nick_name VARCHAR(255);
CREATE TABLE IF NOT EXISTS mdse_sku_product (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    product_code VARCHAR(64) NOT NULL,
    product_name_cn VARCHAR(255),
    cross_border_flag INT,
    on_shelf INT,
    can_see_sku VARCHAR(8),
    can_sale_sku VARCHAR(8),
    channel_name VARCHAR(255),
    bind_time VARCHAR(32),
    combined INT
);

-- ===== Stand-in: warehouse system (stubs/com/ixdeto/wms) =====
CREATE TABLE IF NOT EXISTS wh_physical_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wh_sku_stock (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL DEFAULT 0,
    occupied INT NOT NULL DEFAULT 0,
    UNIQUE (sku_code, warehouse_code)
);
CREATE TABLE IF NOT EXISTS wh_inv_occupy (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ref_type VARCHAR(32),
    ref_code VARCHAR(64) NOT NULL,
    ref_id BIGINT,
    ref_line_id BIGINT,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL
);
CREATE TABLE IF NOT EXISTS wh_command (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    command_type VARCHAR(16) NOT NULL,
    ref_code VARCHAR(64),
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS wh_prdc_job_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    job_code VARCHAR(64) NOT NULL,
    task_no INT NOT NULL,
    quantity INT,
    finished_quantity INT,
    damaged_quantity INT,
    status INT,
    finish_time TIMESTAMP
);
